/*
 * Drives the stub game with text commands and checks the mod by what they print: the VHS overlay
 * and its config screen, refused sleep on some nights, a one-time book, signs near the bed, the
 * /evitabelala command and the stalker. Each test starts a fresh world, and run returns only the
 * lines its own commands printed, so assertion indexes count from those.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ExampleModTest {
    @BeforeEach
    void newWorld() {
        StalkerCutsceneHandler.endCutscene(); // else a cutscene of an earlier world goes on
        Main.start();
    }

    private static List<String> run(String... commands) {
        // Remembers where OUTPUT ends so only these commands' lines come back, copied so later
        // prints cannot change them.
        int from = Main.OUTPUT.size();
        for (String command : commands) {
            Main.run(command);
        }
        return List.copyOf(Main.OUTPUT.subList(from, Main.OUTPUT.size()));
    }

    private static long count(List<String> lines, String part) {
        return lines.stream().filter(line -> line.contains(part)).count();
    }

    private static boolean configSays(boolean enabled) throws Exception {
        return Files.readString(Path.of("run/config/examplemod-client.toml")).contains("enableVhsOverlay = " + enabled);
    }

    @Test
    void modLoads() throws Exception {
        assertEquals("examplemod:vhs_overlay", Minecraft.getInstance().overlays.get(1).getKey().toString());
        assertTrue(configSays(Config.enableVhsOverlay));
        assertTrue(run("summon examplemod:stalker 0 64 30", "entities").get(1).endsWith("texture minecraft:textures/entity/zombie/zombie.png"));
    }

    @Test
    void vhsOverlayDrawsScanlinesUnlessTheGuiIsHidden() {
        if (!Config.enableVhsOverlay) {
            run("config examplemod", "click 213 100");
        }
        BufferedImage frame = Minecraft.getInstance().renderFrame();
        int darker = 0;
        // Compares the blue byte at x=200 of rows 3, 6 and so on up to 231 with the row below: 77
        // pairs, more than 60 of which must be darker on top.
        for (int y = 3; y < 234; y += 3) {
            darker += (frame.getRGB(200, y) & 0xFF) < (frame.getRGB(200, y + 1) & 0xFF) ? 1 : 0;
        }
        assertTrue(darker > 60);
        Set<Integer> rollBandsPastTheMiddle = new HashSet<>();
        for (int i = 0; i < 20000; i++) {
            // Renders the overlay 20000 times into graphics that draw nothing and only record
            // fills starting below y=120; both 0x55FFFFFF fills and 2-pixel-high 0x40FFFFFF fills
            // must turn up there.
            VhsOverlayHandler.VHS_OVERLAY.render(null, new GuiGraphics(frame) {
                @Override
                public void fill(int x1, int y1, int x2, int y2, int color) {
                    if (y1 > 120 && (color == 0x55FFFFFF || color == 0x40FFFFFF && y2 - y1 == 2)) {
                        rollBandsPastTheMiddle.add(color);
                    }
                }
            }, 0, 427, 240);
        }
        assertEquals(2, rollBandsPastTheMiddle.size());
        // f1 sets hideGui, after which every row at x=213 must show the bare background color.
        run("esc", "f1");
        for (int y = 0; y < 240; y++) {
            assertEquals(0xFF78A7FF, Minecraft.getInstance().renderFrame().getRGB(213, y));
        }
    }

    @Test
    void configScreenTogglesSavesAndGoesBack() throws Exception {
        boolean before = Config.enableVhsOverlay;
        // The menu opens first to become the config screen's parent; the click at 213,100 hits the
        // toggle, which flips and saves the setting.
        assertEquals(List.of("[screen] Game Menu", "[screen] Mod Ayarları"), run("menu", "config examplemod", "click 213 100"));
        assertEquals(before ? "VHS Efekti: §cKAPALI" : "VHS Efekti: §aAÇIK", Minecraft.getInstance().screen.children().get(0).getMessage().getString());
        assertTrue(configSays(!before));
        assertEquals(List.of("[screen] Game Menu", "[screen] none"), run("click 213 140", "esc"));
        assertEquals(!before, Minecraft.getInstance().renderFrame().getRGB(213, 3) != 0xFF78A7FF);
    }

    @Test
    void cursedNightsRefuseSleepWithTheNextLine() {
        run("place minecraft:red_bed 3 64 0");
        assertEquals(List.of(), run("use 3 64 0"));
        List<String> curses = new ArrayList<>();
        for (long night = 0; night < 60; night++) {
            // Each round jumps to time 14000 on a later day and uses the bed twice: a refused
            // night prints the action bar line, a cave sound and the line again; others sleep
            // twice.
            List<String> lines = run("time " + (14000 + 24000 * night), "use 3 64 0", "use 3 64 0");
            if (lines.get(0).startsWith("[actionbar]")) {
                assertEquals(List.of(lines.get(0), "[sound] minecraft:ambient.cave 0.5 64.0 0.5 PLAYERS volume 1.0 pitch 0.5", lines.get(0)), lines);
                curses.add(lines.get(0));
            } else {
                assertEquals(2, count(lines, "[sleep]"));
            }
        }
        assertTrue(curses.get(0).endsWith("believes you'll come back. (dark_red, italic)"));
        // The first ten curse lines each differ from the one before; from the eleventh on, each
        // repeats it.
        for (int night = 1; night < curses.size(); night++) {
            assertEquals(night >= 10, curses.get(night).equals(curses.get(night - 1)));
        }
        // 1464000 is 61 whole days of 24000, so it is day and only the thunder lets the bed
        // respond.
        assertTrue(run("time 1464000", "weather thunder", "use 3 64 0").size() > 0);
    }

    @Test
    void horrorBookComesOnceAndIsDroppedWhenTheInventoryIsFull() {
        List<String> lines = run("tick 18000", "tick 18000", "inv");
        assertEquals(1, count(lines, "minecraft:entity.item.pickup"));
        assertEquals(1, count(lines, "[inv] minecraft:written_book {title=\"Unsent Letter\", author=\"§4§kUNKNOWN_ENTITY\""));
        assertEquals(9, lines.get(lines.size() - 1).split("text").length);
        Main.start();
        // A fresh world whose 36 main inventory slots are full of books must get the book as a
        // dropped item entity.
        for (int slot = 0; slot < 36; slot++) {
            Minecraft.getInstance().player.getInventory().add(new ItemStack(Items.WRITTEN_BOOK));
        }
        assertTrue(count(run("tick 18000", "entities"), "pitch 0.0 minecraft:written_book {title=\"Unsent Letter\"") > 0);
    }

    @Test
    void awayFromHomeASignComesUpToThreeAndReArmsOnReturn() {
        run("place minecraft:red_bed 3 64 0", "place minecraft:oak_door 200 64 0");
        for (long night = 0; count(run("time " + (14000 + 24000 * night), "use 3 64 0"), "[sleep]") == 0; night++) {
        }
        assertEquals(1, count(run("tick 100", "tp 100 64 0", "tick 22000", "tick 22000"), "[wake]"));
        assertEquals(1, run("blocks 3 64 0 4").stream().filter(line -> line.matches(".* 64 .* minecraft:oak_sign\\{rotation=\\d+} text: .+ \\| .+")).count());
        // Each trip passes the bed for one tick and leaves again; with the first sign that would
        // make four, yet only three stand within 15 blocks.
        for (int trip = 0; trip < 3; trip++) {
            run("tp 3 64 3", "tick 1", "tp 100 64 0", "tick 22000");
        }
        assertEquals(3, count(run("blocks 3 64 0 15"), "oak_sign"));
    }

    @Test
    void evitabelalaPlacesASignOrSaysWhyNot() {
        assertTrue(run("/evitabelala").get(0).contains("Kayıtlı bir eviniz yok"));
        List<String> lines = run("place minecraft:oak_door 3 64 0", "/evitabelala", "/evitabelala", "/evitabelala", "/evitabelala",
                "/evitabelala", "/evitabelala", "/evitabelala", "blocks 3 64 0 4");
        assertEquals(3, count(lines, "§a[HATE]"));
        assertTrue(lines.get(6).contains("zaten 3"));
        assertEquals(3, count(lines, "oak_sign"));
        assertTrue(run("place minecraft:oak_door 3 200 0", "/evitabelala").get(0).contains("uygun zemin bulunamadı"));
        Main.server.getCommands().performPrefixedCommand(Main.server.createCommandSourceStack(), "/evitabelala");
        assertTrue(Main.OUTPUT.get(Main.OUTPUT.size() - 1).contains("sadece oyuncular"));
    }

    @Test
    void stalkerCutsceneWalksThroughBlocksTalksAndVanishes() {
        List<String> lines = run("tick 100", "place minecraft:oak_planks 0 65 5", "place minecraft:bedrock 0 66 5", "walk 1 0", "entities");
        assertTrue(lines.get(2).startsWith("[entity] StalkerEntity minecraft:zombie 0.50 65.00 8.50"));
        lines = run("menu", "tick 60", "entities", "blocks 0 65 5 1");
        assertTrue(lines.get(1).matches("\\[entity] ServerPlayer minecraft:player 0.50 64.00 0.50 yaw 0.0 pitch -\\d\\d.*"));
        // Only the bedrock is left near 0, 65, 5, so the planks are gone.
        assertEquals("[block] 0 66 5 minecraft:bedrock ", lines.get(3));
        lines = run("tick 300", "entities");
        assertEquals("[chat] It gets louder every night. (dark_red, italic)", lines.get(0));
        assertEquals("[chat] I never wanted to. (dark_red, italic)", lines.get(8));
        assertEquals(5, count(lines, "[sound] minecraft:ambient.cave"));
        assertEquals(0, count(lines, "StalkerEntity") + count(lines, "player 0.50 64.00 0.50"));
    }

    @Test
    void stalkerCutsceneEndsWithNoPlayerNear() {
        // Moving 100 blocks away ends the cutscene, so walking resumes: forward input 1 at yaw 0
        // moves 0.2 per tick along +z, 2 blocks in 10 ticks.
        assertTrue(run("tick 100", "tp 100 64 0", "walk 1 0", "tick 10", "entities").get(2).contains("player 100.00 64.00 2.00"));
    }

    @Test
    void watchingStalkerVanishesWhenStaredAtOrApproached() {
        run("summon examplemod:stalker 0.5 64 20.5", "tick 10", "look 90 0", "tick 1", "look 0 0", "tick 19");
        assertTrue(run("entities").get(1).contains("stalker 0.50 64.00 20.50 yaw -180.0"));
        // After 19 ticks facing it (yaw 0 looks along +z) the stalker remains; the 20th removes
        // it, and day time 31 is 10+1+19+1 ticks from 0.
        assertEquals(List.of("[particles] minecraft:large_smoke x20 at 0.5 65.0 20.5",
                "[sound] minecraft:entity.enderman.teleport 0.5 64.0 20.5 HOSTILE volume 1.0 pitch 0.5", "[tick] day time 31"), run("tick 1"));
        // One at 5 blocks vanishes in one tick, giving the same three lines.
        assertEquals(3, run("summon examplemod:stalker 0.5 64 5.5", "tick 1").size());
    }
}
