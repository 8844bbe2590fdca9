/*
 * Registers a GUI overlay drawn above the vanilla vignette that, while the config flag is on and
 * the HUD is shown, paints translucent VHS-style effects. Each call draws random glitch bars, a
 * rare rolling band, static dots, scanlines, colour dropouts, occasional tears, a second roll band
 * and dark edge strips. All randomness comes from one shared Random, and the timers are static
 * counters advanced once per overlay call, so effect speed follows the frame rate rather than game
 * ticks.
 */
package com.example.examplemod;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class VhsOverlayHandler {

    /**
     * Used only from the render thread, where the overlay runs.
     */
    private static final Random RANDOM = new Random();
    /**
     * Frames left in the current tear; a new tear can start only when this reaches zero.
     */
    private static int vhsTearTimer = 0;
    /**
     * -1 means no band; otherwise the band's top row this frame.
     */
    private static int vhsRollY = -1;
    private static int vhsRollTimer = 0;

    /**
     * A second, independent band with its own timing, updated by updateRollBand.
     */
    private static int rollBandY = -1;
    private static int rollBandTimer = 0;

    public static final IGuiOverlay VHS_OVERLAY = (gui, guiGraphics, partialTick, width, height) -> {
        Minecraft mc = Minecraft.getInstance();

        if (!Config.enableVhsOverlay) return;
        if (mc.options.hideGui || mc.player == null) return;

        // Depth testing and depth writes are turned off so the effects draw over everything, and
        // blending lets the alpha bytes of the ARGB colours apply.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // 1.Glitch Efektleri
        renderGlitchEffects(guiGraphics, width, height);

        // 2.Roll Band
        updateRollBand(height);
        renderRollBand(guiGraphics, width);

        // 3.Statik Parazit
        renderStaticNoise(guiGraphics, width, height);

        // 4.Diğer Tracking Efektleri
        renderVHSTrackingOverlay(guiGraphics, width, height);

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    };

    private static void renderVHSTrackingOverlay(GuiGraphics guiGraphics, int width, int height) {
        // Scanline
        for (int y = 0; y < height; y += 3) {
            // Darkens one row out of every three across the full width.
            guiGraphics.fill(0, y, width, y + 1, 0x14000000);
        }

        // Yatay renk kayması satırları (VHS dropout)
        if (RANDOM.nextInt(3) == 0) {
            // Runs on about one frame in three, drawing a 1 or 2 pixel strip.
            int fy = RANDOM.nextInt(height);
            int fh = 1 + RANDOM.nextInt(2);
            guiGraphics.fill(0, fy, width, fy + fh, 0x33FF0000);
            // Camgöbeği kanal kayması hissi
            guiGraphics.fill(2, fy, width + 2, fy + fh, 0x2200FFFF);
        }

        // Büyük yırtık efekti (tear)
        if (vhsTearTimer <= 0 && RANDOM.nextInt(200) == 0) {
            // Nadir: 200'de 1 ihtimal
            vhsTearTimer = 4 + RANDOM.nextInt(6);
        }
        if (vhsTearTimer > 0) {
            // The max keeps the bound positive on screens 20 pixels high or less, since nextInt
            // rejects bounds of zero or below.
            int tearY = RANDOM.nextInt(Math.max(1, height - 20));
            int tearHeight = 3 + RANDOM.nextInt(10);
            // Horizontal shift from -15 to 14 pixels, applied to both ends of the strip.
            int slip = RANDOM.nextInt(30) - 15;
            int tearColor = RANDOM.nextBoolean() ? 0x40FFFFFF : 0x40000000;
            guiGraphics.fill(slip, tearY, width + slip, tearY + tearHeight, tearColor);
            vhsTearTimer--;
        }

        // Dikey roll band — ÇOK NADİR
        if (vhsRollY == -1 && RANDOM.nextInt(500) == 0) {
            vhsRollY = 0;
            vhsRollTimer = 0;
        }
        if (vhsRollY != -1) {
            vhsRollTimer++;
            // Roll band çok yavaş geçsin
            vhsRollY = (vhsRollTimer * 2) % (height + 40) - 20;
            int rollHeight = 14;
            guiGraphics.fill(0, vhsRollY, width, vhsRollY + rollHeight, 0x22FFFFFF);
            guiGraphics.fill(0, vhsRollY + rollHeight, width, vhsRollY + rollHeight + 1, 0x55FFFFFF);
            // Clears the band after height/2 + 20 frames, which is 140 for height 240.
            if (vhsRollTimer > height / 2 + 20) vhsRollY = -1;
        }

        // Üst ve alt şerit — dikişler
        guiGraphics.fill(0, 0, width, 2, 0x30000000);
        guiGraphics.fill(0, height - 2, width, height, 0x30000000);
    }

    private static void renderGlitchEffects(GuiGraphics guiGraphics, int width, int height) {
        // Draws a 4 to 23 pixel bar on about 15 frames in 100.
        if (RANDOM.nextInt(100) < 15) { // %15 ihtimal
            int lineY = RANDOM.nextInt(height);
            int thickness = 4 + RANDOM.nextInt(20);
            int scanColor = RANDOM.nextBoolean() ? 0x446A0000 : 0x22000011;
            guiGraphics.fill(0, lineY, width, lineY + thickness, scanColor);
        }
    }

    private static void renderStaticNoise(GuiGraphics guiGraphics, int width, int height) {
        // Draws 80 to 129 dots per frame at new random positions, so the static changes every
        // frame.
        int noiseDensity = 80 + RANDOM.nextInt(50); // Parazit yoğunluğu
        for (int i = 0; i < noiseDensity; i++) {
            int x = RANDOM.nextInt(width);
            int y = RANDOM.nextInt(height);
            // 1-3 pikselluk beyaz/gri noktalar varsayıyoruz
            int size = 1 + RANDOM.nextInt(3);
            // Saf beyaz yerine biraz transparent bir beyaz/gri ver
            int color = RANDOM.nextBoolean() ? 0x11000000 | 0x00FFFFFF : 0x22000000;
            guiGraphics.fill(x, y, x + size, y + size, color);
        }
    }

    private static void updateRollBand(int height) {
        if (rollBandY == -1) {
            // Çok nadir başlat
            if (RANDOM.nextInt(400) == 0) {
                rollBandY = 0;
                rollBandTimer = 0;
            }
            return;
        }
        rollBandTimer++;
        // Çok yavaş rulo geçişi (daha az titreme)
        rollBandY = (rollBandTimer * 3) % (height + 60) - 30;
        if (rollBandTimer > height / 2) rollBandY = -1;
    }

    private static void renderRollBand(GuiGraphics guiGraphics, int width) {
        if (rollBandY == -1) return;
        int bandHeight = 18;
        // A faint 18-pixel body with a brighter 2-pixel lower edge.
        guiGraphics.fill(0, rollBandY, width, rollBandY + bandHeight, 0x1AFFFFFF);
        guiGraphics.fill(0, rollBandY + bandHeight, width, rollBandY + bandHeight + 2, 0x40FFFFFF);
    }

    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // Mod-bus registration, client side only, placing this overlay directly above the vignette
        // layer.
        event.registerAbove(VanillaGuiOverlay.VIGNETTE.id(), "vhs_overlay", VHS_OVERLAY);
    }
}
