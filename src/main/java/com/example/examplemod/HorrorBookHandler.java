/*
 * Hands each player a written book called "Unsent Letter" at random intervals. On every
 * server-side END tick the player's countdown drops by one. When it reaches zero, the book is
 * added to the inventory, or dropped if it does not fit, and a low pickup sound plays. Then a new
 * random interval is stored. A player who already carries a book with that title gets nothing, but
 * their timer still restarts. Timers live only in a static in-memory map keyed by UUID.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class HorrorBookHandler {

    private static final Random RANDOM = new Random();
    /**
     * Remaining ticks until the next book, per player.
     */
    private static final Map<UUID, Integer> playerTimers = new HashMap<>();

    // Süre Ayarları
    private static final int MIN_COOLDOWN_TICKS = 20 * 60 * 5; // 5 Dakika
    /**
     * At 20 ticks per second the limits are 6000 and 18000 ticks.
     */
    private static final int MAX_COOLDOWN_TICKS = 20 * 60 * 15; // 15 Dakika

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END)
            return;
        if (event.player.level().isClientSide)
            return;

        Player player = event.player;
        UUID playerId = player.getUUID();

        // A player with no entry is seeded with a fresh random interval, which is decremented on
        // this same tick.
        int currentTimer = playerTimers.getOrDefault(playerId, getRandomInterval());

        currentTimer--;

        if (currentTimer <= 0) {
            giveHorrorBook(player);
            // The timer restarts even when giveHorrorBook returned early because the player
            // already had a book.
            playerTimers.put(playerId, getRandomInterval());
        } else {
            playerTimers.put(playerId, currentTimer);
        }
    }

    private static void giveHorrorBook(Player player) {
        if (hasHorrorBook(player))
            return;

        ItemStack book = createSpookyBook();
        // When the inventory cannot take the stack, the book is dropped at the player instead.
        boolean added = player.getInventory().add(book);

        if (!added) {
            player.drop(book, false);
        }

        // A null player argument sends the sound to everyone nearby, the holder included. It plays
        // at volume 0.4 and pitch 0.5.
        player.level().playSound(null, player.blockPosition(),
                SoundEvents.ITEM_PICKUP,
                SoundSource.PLAYERS,
                0.4F, // Ses seviyesi
                0.5F); // Ses perdesi (pitch)
    }

    private static boolean hasHorrorBook(Player player) {
        // Checks only the main inventory list, so armor slots and the offhand are not searched.
        for (ItemStack item : player.getInventory().items) {
            // A book is identified by its item type and the title tag alone, using the same title
            // that createSpookyBook writes.
            if (item.getItem() == Items.WRITTEN_BOOK && item.hasTag()) {
                CompoundTag tag = item.getTag();
                if (tag != null && tag.contains("title")) {
                    if (tag.getString("title").equals("Unsent Letter"))
                        return true;
                }
            }
        }
        return false;
    }

    private static ItemStack createSpookyBook() {
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);
        CompoundTag tag = book.getOrCreateTag();

        tag.putString("title", "Unsent Letter");
        // The author string starts with two formatting codes, which are followed by the name text.
        tag.putString("author", ChatFormatting.DARK_RED + "" + ChatFormatting.OBFUSCATED + "UNKNOWN_ENTITY");

        ListTag pages = new ListTag();

        // Each page is stored as a JSON text component string, which is the format written books
        // read their pages from.
        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she is following you...\nDon't run.\nShe hates being left behind.\n\nIf she finds your house...\nKeep the lights on.\nDarkness makes it harder for her to fight it."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she calls your name...\nDon't scream.\nSpeak gently.\n\nIf she starts crying...\nLeave a flower by your door.\nShe'll understand."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she stands outside your window...\nDon't close the curtains.\nShe only wants to know you're safe.\n\nIf she disappears...\nDon't follow her.\nShe doesn't want you to see her like that."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she looks angry...\nDon't believe her eyes.\nThey aren't hers anymore.\n\nIf she reaches for you...\nStay calm.\nShe's trying not to hurt you."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she whispers...\nListen carefully.\nSometimes it's her.\n\nIf the night becomes silent...\nStay inside.\nThat's when it takes control."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she tells you to leave...\nLeave immediately.\nShe's trying to save you.\n\nIf she asks for help...\nBelieve her.\nShe has nobody else."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she watches you sleep...\nDon't wake up suddenly.\nShe'll think you're afraid.\n\nIf she smiles...\nSmile back.\nShe doesn't remember how."))));

        pages.add(StringTag.valueOf(Component.Serializer.toJson(Component.literal(
                "If she hurts you...\nDon't hate her.\nShe'll hate herself enough.\n\nIf she survives the night...\nTell her...\nShe isn't alone anymore."))));

        tag.put("pages", pages);
        return book;
    }

    /**
     * nextInt(12000) gives 0..11999, so the interval is 6000..17999 ticks. The maximum itself is
     * never reached.
     */
    private static int getRandomInterval() {
        return MIN_COOLDOWN_TICKS + RANDOM.nextInt(MAX_COOLDOWN_TICKS - MIN_COOLDOWN_TICKS);
    }
}
