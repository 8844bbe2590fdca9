/*
 * Stops beds from working on some nights. When a player right-clicks a bed at night or during
 * thunder, a 20% roll decides once per player per in-game day whether that night is cursed. On a
 * cursed night the click is cancelled so that sleep never starts, and an action-bar message is
 * shown. The message moves further down the list with each new cursed night. Four UUID-keyed maps
 * track the day last rolled, that roll's result, the count of cursed nights and the last day that
 * count grew.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InsomniaHorrorHandler {

    private static final String[] HORROR_MESSAGES = {
            "You can't sleep because she still believes you'll come back.",
            "You can't sleep because she still waits for you.",
            "You can't sleep because she still has hope.",
            "You can't sleep because leaving her alone would break her.",
            "You can't sleep because she needs you tonight.",
            "You can't sleep because she's afraid of the dark.",
            "You can't sleep because she doesn't want to be forgotten.",
            "You can't sleep because she's crying somewhere out there.",
            "You can't sleep because she never stopped waiting.",
            "You can't sleep because her hope is fading."
    };

    private static final Random RANDOM = new Random();

    /**
     * The day index whose curse roll is currently stored, per player.
     */
    private static final Map<UUID, Long> lastEvaluatedDay = new HashMap<>();

    private static final Map<UUID, Boolean> isNightCursedMap = new HashMap<>();

    /**
     * The number of cursed nights so far, which selects the message.
     */
    private static final Map<UUID, Integer> playerCurseLevel = new HashMap<>();

    /**
     * The day whose first cursed click has already raised the count and played the sound.
     */
    private static final Map<UUID, Long> lastCursedDay = new HashMap<>();

    // Client and integrated server threads both call this and share the maps.
    @SubscribeEvent
    public static synchronized void onBedRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        Player player = event.getEntity();

        if (state.is(BlockTags.BEDS)) {

            if (level.isNight() || level.isThundering()) {
                // Each in-game day lasts 24000 ticks, so for example a day time of 30000 gives day
                // 1.
                long currentDay = level.getDayTime() / 24000L;
                UUID playerId = player.getUUID();

                // The default of -1 never equals a real day index, so a player's first bed click
                // always rolls. Later clicks on the same day reuse the stored result.
                if (lastEvaluatedDay.getOrDefault(playerId, -1L) != currentDay) {
                    lastEvaluatedDay.put(playerId, currentDay);
                    boolean isCursed = RANDOM.nextFloat() < 0.20F;
                    isNightCursedMap.put(playerId, isCursed);
                }

                boolean isCursedTonight = isNightCursedMap.getOrDefault(playerId, false);

                if (isCursedTonight) {
                    // Only the first click of a cursed night raises the level and plays the sound.
                    // Later clicks repeat the same message in silence.
                    boolean isFirstClickOfCursedNight = lastCursedDay.getOrDefault(playerId, -1L) != currentDay;

                    if (!level.isClientSide) {
                        if (isFirstClickOfCursedNight) {
                            lastCursedDay.put(playerId, currentDay);

                            int newLevel = playerCurseLevel.getOrDefault(playerId, 0) + 1;
                            playerCurseLevel.put(playerId, newLevel);

                            cancelSleepAndSpook(event, player, level, true, newLevel);

                        } else {
                            int currentLevel = playerCurseLevel.getOrDefault(playerId, 1);
                            cancelSleepAndSpook(event, player, level, false, currentLevel);
                        }
                    } else {
                        // The client cancels with SUCCESS as well, so the bed interaction does not
                        // go ahead on that side either.
                        event.setCanceled(true);
                        event.setCancellationResult(InteractionResult.SUCCESS);
                    }
                }
            }
        }
    }

    private static void cancelSleepAndSpook(PlayerInteractEvent.RightClickBlock event, Player player, Level level,
            boolean playSound, int curseLevel) {
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        // Level 1 maps to index 0. Any level of 10 or above clamps to index 9, so the last message
        // repeats from then on.
        int messageIndex = Math.min(curseLevel - 1, HORROR_MESSAGES.length - 1);
        String textToShow = HORROR_MESSAGES[messageIndex];

        // Passing true shows the text in the action bar rather than in chat.
        player.displayClientMessage(
                Component.literal(textToShow)
                        .withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC),
                true);

        if (playSound) {
            // Uses a null player so everyone nearby hears the cave sound, at half pitch.
            level.playSound(null, player.blockPosition(),
                    SoundEvents.AMBIENT_CAVE.value(), SoundSource.PLAYERS, 1.0F, 0.5F);
        }
    }
}
