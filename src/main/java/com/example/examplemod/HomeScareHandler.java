/*
 * Keeps one home position per player and, once that player has stayed far enough from it for long
 * enough, places an oak sign with a random message near that home. A home is recorded when the
 * player places a block whose registry id contains "bed" or "door", or when they wake up from a
 * bed. The per-tick handler runs a cycle for each player: it resets while they are near home,
 * starts a random countdown once they go far away, and then places a sign. The "evitabelala"
 * command skips the countdown and places a sign at once. All state sits in a static in-memory map
 * keyed by player UUID, and both placement paths stop once three oak signs already stand in the
 * search box around the home.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HomeScareHandler {

    private static final Random RANDOM = new Random();

    /**
     * Per-player cycle state. leftHome and ticksUntilSign arm and run the countdown, and
     * signPlaced stops further signs until the player comes back within 20 blocks and the flags
     * are cleared.
     */
    private static class HomeData {
        BlockPos homePos;
        ResourceKey<Level> dimension;
        boolean signPlaced = false;
        boolean leftHome = false;
        int ticksUntilSign = 0;

        HomeData(BlockPos pos, ResourceKey<Level> dimension) {
            this.homePos = pos;
            this.dimension = dimension;
        }
    }

    /**
     * Held only in memory, so it starts empty after each restart. Recording a new home replaces
     * the whole entry, which also resets that player's countdown and flags.
     */
    private static final Map<UUID, HomeData> playerDataMap = new HashMap<>();

    /**
     * Each row supplies the four front lines of a sign, in order. The last two lines are always
     * empty.
     */
    private static final String[][] CREEPY_MESSAGES = {
            { "This feels", "so familiar...", "", "" },
            { "I miss", "my home..", "", "" },
            { "Did I", "build this?", "", "" },
            { "Someone was", "just here.", "", "" },
            { "Don't leave", "me alone.", "", "" },
            { "It looks", "safe inside.", "", "" }
    };

    /**
     * Checks every block in a box reaching 15 blocks out on X and Z and 5 blocks up and down on Y.
     * That is 31 × 31 × 11 = 10571 lookups per call. Only blocks whose state is Blocks.OAK_SIGN
     * are counted, so other sign types do not count toward the cap of three.
     */
    private static int countExistingSigns(ServerLevel level, BlockPos homePos) {
        int count = 0;
        int startX = homePos.getX() - 15;
        int endX = homePos.getX() + 15;
        int startZ = homePos.getZ() - 15;
        int endZ = homePos.getZ() + 15;
        int startY = homePos.getY() - 5;
        int endY = homePos.getY() + 5;

        for (int x = startX; x <= endX; x++) {
            for (int z = startZ; z <= endZ; z++) {
                for (int y = startY; y <= endY; y++) {
                    BlockPos checkPos = new BlockPos(x, y, z);
                    if (level.getBlockState(checkPos).is(Blocks.OAK_SIGN)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // The command returns 1 only when a sign was placed and 0 on every failure path.
        event.getDispatcher().register(
                Commands.literal("evitabelala")
                        .executes(context -> {
                            try {
                                // Throws when the command does not come from a player. The catch
                                // below turns that, and any other exception in this block, into
                                // the players-only message.
                                ServerPlayer player = context.getSource().getPlayerOrException();
                                UUID playerUUID = player.getUUID();

                                if (!playerDataMap.containsKey(playerUUID)) {
                                    context.getSource().sendFailure(Component
                                            .literal("§c[HATE] Kayıtlı bir eviniz yok! Önce yatak/kapı koyun veya uyuyun."));
                                    return 0;
                                }

                                HomeData data = playerDataMap.get(playerUUID);
                                // Resolves the level of the stored home dimension, so the command
                                // still works while the player is in a different dimension.
                                ServerLevel level = player.getServer().getLevel(data.dimension);

                                // Uses the same cap of three as the tick path.
                                if (countExistingSigns(level, data.homePos) >= 3) {
                                    context.getSource().sendFailure(Component
                                            .literal("§c[HATE] Evin etrafında zaten 3 veya daha fazla tabela var! Yenisi için eskileri kırın."));
                                    return 0;
                                }

                                boolean success = tryPlaceCreepySign(level, data.homePos);
                                if (success) {
                                    // Setting this flag also stops the tick path from placing a
                                    // second sign before the player returns home.
                                    data.signPlaced = true;
                                    context.getSource().sendSuccess(() -> Component
                                            .literal("§a[HATE] Eğik tabela başarıyla evin etrafına gizlice yerleştirildi!"),
                                            true);
                                    return 1;
                                } else {
                                    context.getSource().sendFailure(
                                            Component.literal("§c[HATE] Tabela koyacak uygun zemin bulunamadı! Tekrar deneyin."));
                                    return 0;
                                }
                            } catch (Exception e) {
                                context.getSource()
                                        .sendFailure(Component.literal("§cBu komut sadece oyuncular tarafından kullanılabilir."));
                                return 0;
                            }
                        }));
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (!event.getLevel().isClientSide()) {
                BlockState placedBlock = event.getPlacedBlock();
                // Matches by substring of the registry id. For example "minecraft:red_bed" and
                // "minecraft:oak_trapdoor" both count as a home.
                String blockName = ForgeRegistries.BLOCKS.getKey(placedBlock.getBlock()).toString();

                if (blockName.contains("bed") || blockName.contains("door")) {
                    UUID playerUUID = player.getUUID();
                    BlockPos placedPos = event.getPos();
                    // The home is the exact position of the placed block, in the placer's current
                    // dimension.
                    playerDataMap.put(playerUUID, new HomeData(placedPos, player.level().dimension()));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        Player player = event.getEntity();
        Level level = player.level();

        if (!level.isClientSide()) {
            // The wake-up position is taken only when a sleeping position is present. Without one,
            // the stored home stays as it was.
            if (player.getSleepingPos().isPresent()) {
                UUID playerUUID = player.getUUID();
                BlockPos bedPos = player.getSleepingPos().get();
                playerDataMap.put(playerUUID, new HomeData(bedPos, level.dimension()));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires once per phase, so returning on START makes every countdown step
        // happen once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;
        // The server lookup further down relies on this check.
        if (!event.side.isServer())
            return;

        Player player = event.player;
        UUID playerUUID = player.getUUID();

        if (!playerDataMap.containsKey(playerUUID))
            return;

        HomeData data = playerDataMap.get(playerUUID);
        BlockPos playerPos = player.blockPosition();
        // distSqr gives the squared distance, so the limits below are squares: 400 = 20² and 2500
        // = 50². A different dimension is forced to MAX_VALUE so that it counts as far away.
        double distSq = playerPos.distSqr(data.homePos);
        if (player.level().dimension() != data.dimension)
            distSq = Double.MAX_VALUE;

        // 20 bloktan yakın: evde sayılır, 50 bloktan uzak: evden ayrılmış sayılır
        if (distSq < 400D) {
            // Being near home clears the cycle, so the next trip away arms a fresh delay. Between
            // 20 and 50 blocks none of the branches runs, so the countdown pauses there.
            data.leftHome = false;
            data.signPlaced = false;
            data.ticksUntilSign = 0;
        } else if (distSq > 2500D) {

            // Arms the delay only on the first far tick. nextInt(6000) gives 0..5999, so the wait
            // is 12000..17999 ticks, which is 10 minutes to just under 15 minutes at 20 ticks per
            // second.
            if (!data.leftHome) {
                data.leftHome = true;

                data.ticksUntilSign = 12000 + RANDOM.nextInt(6000);
            }

            if (data.leftHome && !data.signPlaced) {
                if (data.ticksUntilSign > 0) {
                    // The countdown only decreases while the player stays beyond 50 blocks.
                    data.ticksUntilSign--;
                } else {
                    ServerLevel level = player.getServer().getLevel(data.dimension);

                    if (countExistingSigns(level, data.homePos) < 3) {
                        boolean success = tryPlaceCreepySign(level, data.homePos);
                        if (success) {
                            data.signPlaced = true;
                        } else {
                            // A failed placement retries after 1200 ticks (one minute) instead of
                            // trying again on every tick.
                            data.ticksUntilSign = 1200;
                        }
                    } else {
                        // When the cap of three is already reached, the check runs again after 600
                        // ticks until some of the signs are broken.
                        data.ticksUntilSign = 600;
                    }
                }
            }
        }
    }

    /**
     * Tries one random column: nextInt(9) - 4 gives an offset of -4..4 on X and on Z. It scans
     * from 5 blocks above the home height down to 5 blocks below, and uses the first air block
     * that sits on a solid-render block. It returns false when no spot in that column qualifies,
     * or when the placed block has no sign entity.
     */
    private static boolean tryPlaceCreepySign(ServerLevel level, BlockPos homePos) {
        int offsetX = RANDOM.nextInt(9) - 4;
        int offsetZ = RANDOM.nextInt(9) - 4;
        BlockPos scanCenter = new BlockPos(homePos.getX() + offsetX, homePos.getY(), homePos.getZ() + offsetZ);

        for (int yOffset = 5; yOffset >= -5; yOffset--) {
            BlockPos checkPos = scanCenter.above(yOffset);
            BlockState targetState = level.getBlockState(checkPos);
            BlockState groundState = level.getBlockState(checkPos.below());

            if (targetState.isAir() && groundState.isSolidRender(level, checkPos.below())) {
                // nextInt(16) sets rotation 0..15, so the standing sign faces one of 16 random
                // directions.
                BlockState signState = Blocks.OAK_SIGN.defaultBlockState()
                        .setValue(BlockStateProperties.ROTATION_16,
                                RANDOM.nextInt(16));

                level.setBlock(checkPos, signState, Block.UPDATE_ALL);

                BlockEntity be = level.getBlockEntity(checkPos);
                if (be instanceof SignBlockEntity signEntity) {

                    String[] chosenMessage = CREEPY_MESSAGES[RANDOM.nextInt(CREEPY_MESSAGES.length)];

                    // SignText is immutable and setMessage returns a new copy, so each result must
                    // be reassigned or that line would be lost. Passing true to setText writes the
                    // front side.
                    SignText frontText = signEntity.getFrontText();
                    frontText = frontText.setMessage(0, Component.literal(chosenMessage[0]));
                    frontText = frontText.setMessage(1, Component.literal(chosenMessage[1]));
                    frontText = frontText.setMessage(2, Component.literal(chosenMessage[2]));
                    frontText = frontText.setMessage(3, Component.literal(chosenMessage[3]));
                    signEntity.setText(frontText, true);

                    // Sends the block update so that clients receive the new sign text.
                    level.sendBlockUpdated(checkPos, signState, signState, Block.UPDATE_ALL);
                    return true;
                }
            }
        }
        return false;
    }
}
