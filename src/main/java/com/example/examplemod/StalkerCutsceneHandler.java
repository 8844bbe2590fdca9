/*
 * Runs a scripted scene: 100 server ticks after the latest login, a stalker spawns in front of the
 * first overworld player. Each server tick it slides toward the nearest player and breaks blocks
 * around it. Once within reach it posts one chat line every 40 ticks, then disappears. The static
 * flag, entity reference and dialogue counters are written on the server tick and read by
 * client-only handlers. Those handlers block movement input, cancel screen openings and turn the
 * camera toward the stalker. endCutscene only clears state, so each caller discards the entity
 * itself first.
 */
package com.example.examplemod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the static methods on the Forge event bus, so server and client handlers share these
 * static fields within one process.
 */
@Mod.EventBusSubscriber(
        modid = "examplemod",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class StalkerCutsceneHandler {

    /**
     * True from spawnAndStartCutscene until endCutscene, and read by the three client handlers to
     * decide whether to intervene.
     */
    public static boolean isCutsceneActive = false;
    /**
     * Null whenever no cutscene runs; the cutscene branch ends the scene if it finds this null or
     * dead.
     */
    private static StalkerEntity currentStalker = null;

    /**
     * Counts down only while no test has fired and no cutscene runs, so it pauses during a scene.
     */
    private static int testJoinTimer = 100; // 5 saniye (20 tick * 5)
    /**
     * Once true the countdown stops, so at most one spawn attempt happens per login.
     */
    private static boolean testTriggered = false;

    /**
     * Index of the next line to send; after all five are sent it equals the array length, and the
     * next 40-tick expiry ends the scene.
     */
    private static int dialogueIndex = 0;
    /**
     * Counts only ticks spent within 2.2 blocks; it is not reset when the player backs away.
     */
    private static int dialogueTimer = 0;

    private static final String[] DIALOGUE_LINES = {
            "It gets louder every night.",
            "I can't stop it anymore.",
            "If I hurt you...",
            "Please remember...",
            "I never wanted to."
    };

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Any player's login restarts the countdown, so with several players the latest login
        // decides when the scene starts.
        testJoinTimer = 100;
        testTriggered = false;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Ticks come in START and END phases; filtering to END runs this logic once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        // Countdown branch: it always returns, so spawning and chasing never happen on the same
        // tick.
        if (!testTriggered && !isCutsceneActive) {
            testJoinTimer--;
            if (testJoinTimer <= 0) {
                testTriggered = true;
                ServerLevel level = event.getServer().overworld();
                // With nobody in the overworld the trigger is still spent, and nothing spawns
                // until someone logs in again.
                if (!level.players().isEmpty()) {
                    // Takes the first listed player, who need not be the one who just logged in.
                    Player player = level.players().get(0);
                    spawnAndStartCutscene(player, level);
                }
            }
            return;
        }

        if (!isCutsceneActive) return;
        if (currentStalker == null || !currentStalker.isAlive()) {
            endCutscene();
            return;
        }

        // A player more than 50 blocks away counts as gone, and the scene is discarded and ended.
        Player player = currentStalker.level().getNearestPlayer(currentStalker, 50);
        if (player == null) {
            currentStalker.discard();
            endCutscene();
            return;
        }

        double distance = currentStalker.distanceTo(player);

        if (distance > 2.2) {
            // Oyuncuya doğru hareket
            net.minecraft.world.phys.Vec3 dir = player.position().subtract(currentStalker.position()).normalize();
            // The direction is normalized in 3D but only x and z are used, so the horizontal step
            // is 0.08 blocks at equal height and shorter when the player is above or below.
            net.minecraft.world.phys.Vec3 moveVec = currentStalker.position().add(dir.x * 0.08, 0, dir.z * 0.08);

            // setPos moves the entity without collision checks, which is why blocks in its way are
            // cleared manually below.
            currentStalker.setPos(moveVec.x, currentStalker.getY(), moveVec.z);
            currentStalker.getLookControl().setLookAt(player, 180.0F, 180.0F);

            // Manuel duvar kırma: etraftaki kırılabilir blokları yok et
            net.minecraft.world.phys.AABB box = currentStalker.getBoundingBox().inflate(0.5, 0, 0.5);
            int minX = (int) Math.floor(box.minX);
            // Starts at the feet rather than the box bottom, and maxY adds one layer; feet at 64.0
            // with a top of 65.95 clear layers 64 through 66.
            int minY = (int) Math.floor(currentStalker.getY());
            int minZ = (int) Math.floor(box.minZ);
            int maxX = (int) Math.floor(box.maxX);
            int maxY = (int) Math.floor(box.maxY + 1);
            int maxZ = (int) Math.floor(box.maxZ);

            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos(x, y, z);
                        net.minecraft.world.level.block.state.BlockState state = currentStalker.level().getBlockState(pos);
                        // A negative destroy speed marks unbreakable blocks, which are skipped;
                        // destroyBlock with true also drops items.
                        if (!state.isAir() && state.getDestroySpeed(currentStalker.level(), pos) >= 0) {
                            currentStalker.level().destroyBlock(pos, true);
                        }
                    }
                }
            }
        } else {
            // Oyuncuya yaklaştı - Konuşma başlat
            dialogueTimer++;
            // At 20 ticks per second this is one line about every two seconds.
            if (dialogueTimer >= 40) { // ~2 saniyede bir
                dialogueTimer = 0;
                if (dialogueIndex < DIALOGUE_LINES.length) {
                    player.sendSystemMessage(Component.literal(DIALOGUE_LINES[dialogueIndex])
                            .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC));
                    // A null player argument makes the sound play for every nearby listener,
                    // including this player.
                    player.level().playSound(null, player.blockPosition(), SoundEvents.AMBIENT_CAVE.value(),
                            SoundSource.HOSTILE, 0.7f, 0.5f);
                    dialogueIndex++;
                } else {
                    // Diyalog bitti, kaybol
                    currentStalker.discard();
                    endCutscene();
                }
            }
        }
    }

    private static void spawnAndStartCutscene(Player player, ServerLevel level) {
        net.minecraft.world.phys.Vec3 look = player.getLookAngle();
        // Uses only the horizontal parts of the unit look vector: looking level places it 8 blocks
        // ahead, and looking 60 degrees down places it 4 blocks ahead, always 1 block up.
        net.minecraft.world.phys.Vec3 spawnPos = player.position().add(look.x * 8, 1, look.z * 8);

        StalkerEntity stalker = new StalkerEntity(EntityType.ZOMBIE, level);
        // Must be set before the entity ticks, so that StalkerEntity skips its own vanish checks.
        stalker.isCutsceneMode = true;
        stalker.setPos(spawnPos.x, spawnPos.y, spawnPos.z);
        level.addFreshEntity(stalker);

        isCutsceneActive = true;
        currentStalker = stalker;
        dialogueIndex = 0;
        dialogueTimer = 0;
    }

    /**
     * Does not remove the entity; callers discard it first when it is still in the world.
     */
    public static void endCutscene() {
        isCutsceneActive = false;
        currentStalker = null;
        dialogueIndex = 0;
        dialogueTimer = 0;
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onInputUpdate(MovementInputUpdateEvent event) {
        // Clears the input each update while active, so walking, strafing, jumping and sneaking
        // stop but mouse look still works.
        if (isCutsceneActive) {
            // Hareketi tamamen kapat ama mouse'un çalışmasına izin ver
            event.getInput().forwardImpulse = 0;
            event.getInput().leftImpulse = 0;
            event.getInput().jumping = false;
            event.getInput().shiftKeyDown = false;
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onScreenOpen(ScreenEvent.Opening event) {
        if (isCutsceneActive) {
            // Cancels every screen that tries to open during the scene, including chat, inventory
            // and pause.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // currentStalker is the server-side entity object, read directly from the client thread.
        // Read once, as the server thread may clear it at any moment.
        StalkerEntity currentStalker = StalkerCutsceneHandler.currentStalker;
        if (!isCutsceneActive || currentStalker == null) return;

        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (mc.player == null) return;

        // Mevcut bakış açısını stalker'a kitlemek yerine, nazikçe ona döndürelim.
        // Bu sayede mouse ile bir şeye bakmaya çalıştığı için "takılmayan" bir his verir.
        double dx = currentStalker.getX() - mc.player.getX();
        // Aims from the player's eyes at the stalker's eye height.
        double dy = (currentStalker.getY() + currentStalker.getEyeHeight()) - mc.player.getEyeY();
        double dz = currentStalker.getZ() - mc.player.getZ();

        double diffXZ = Math.sqrt(dx * dx + dz * dz);
        // Minecraft yaw 0 faces +Z, so 90 is subtracted from the atan2 angle; a stalker straight
        // along +Z gives atan2 90 and yaw 0.
        float targetYaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        // Minecraft pitch is negative when looking up, so a positive dy gives a negative target
        // pitch.
        float targetPitch = (float) -(Math.atan2(dy, diffXZ) * (180D / Math.PI));

        // Dönüş hızı (18% - Daha akıcı geçiş)
        float speed = 0.18f;
        // Each tick closes 18% of the remaining gap, for example 100° → 82° → 67°.
        // Wrapped to -180..180 degrees, so it turns the short way.
        mc.player.setYRot(mc.player.getYRot() + (float) Math.IEEEremainder(targetYaw - mc.player.getYRot(), 360) * speed);
        // Pitch needs no wrapping, because both values stay within -90 to 90.
        mc.player.setXRot(mc.player.getXRot() + (targetPitch - mc.player.getXRot()) * speed);
    }
}
