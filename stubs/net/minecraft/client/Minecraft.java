// Stand-in: see README.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    /**
     * Fixed GUI size; the game's scaled size follows the window.
     */
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    public final Font font = new Font();
    /**
     * Holds only a vignette entry that draws nothing, where the game's vignette overlay darkens
     * the screen edges.
     */
    public final List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays = new ArrayList<>(List.of(
            Map.entry(VanillaGuiOverlay.VIGNETTE.id(), (gui, guiGraphics, partialTick, width, height) -> {
            })));
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    public Player player;
    public Level level;
    public Screen screen;
    public float walkForward, walkLeft;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        if (screen != null) {
            if (MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen))) {
                return;
            }
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
        this.screen = screen;
        Main.print("[screen] " + (screen == null ? "none" : screen.getTitle().getString()));
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        player.input.forwardImpulse = walkForward;
        player.input.leftImpulse = walkLeft;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, player.input));
        // Moves the player at once by 0.2 blocks per unit of input along its yaw, with none of the
        // game's physics or collision.
        double yaw = Math.toRadians(player.getYRot()), forward = player.input.forwardImpulse * 0.2, left = player.input.leftImpulse * 0.2;
        player.setPos(player.getX() + left * Math.cos(yaw) - forward * Math.sin(yaw), player.getY(),
                player.getZ() + forward * Math.cos(yaw) + left * Math.sin(yaw));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public BufferedImage renderFrame() {
        BufferedImage image = new BufferedImage(GUI_WIDTH, GUI_HEIGHT, BufferedImage.TYPE_INT_RGB);
        GuiGraphics guiGraphics = new GuiGraphics(image);
        guiGraphics.fill(0, 0, GUI_WIDTH, GUI_HEIGHT, 0xFF78A7FF);
        for (Map.Entry<ResourceLocation, IGuiOverlay> overlay : overlays) {
            overlay.getValue().render(new ForgeGui(), guiGraphics, 0.0F, GUI_WIDTH, GUI_HEIGHT);
        }
        if (screen != null) {
            screen.render(guiGraphics, 0, 0, 0.0F);
        }
        return image;
    }
}
