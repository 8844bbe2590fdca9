/*
 * Client settings screen with one button that toggles the VHS overlay and another that returns to
 * the previous screen. A toggle flips Config.enableVhsOverlay, copies the new value into
 * Config.ENABLE_VHS_OVERLAY, saves Config.SPEC, and then relabels the button so it matches.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen extends Screen {
    private final Screen parent;

    public ModConfigScreen(Screen parent) {
        super(Component.literal("Mod Ayarları"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // The label shows the current state with a green or red § colour code.
        this.addRenderableWidget(Button.builder(Component.literal("VHS Efekti: " + (Config.enableVhsOverlay ? "§aAÇIK" : "§cKAPALI")), (button) -> {
            Config.enableVhsOverlay = !Config.enableVhsOverlay;
            Config.ENABLE_VHS_OVERLAY.set(Config.enableVhsOverlay);
            // Saves the spec right away, so the choice is written without waiting for the screen
            // to close.
            Config.SPEC.save();
            
            button.setMessage(Component.literal("VHS Efekti: " + (Config.enableVhsOverlay ? "§aAÇIK" : "§cKAPALI")));
        }).bounds(this.width / 2 - 100, this.height / 2 - 25, 200, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Tamam"), (button) -> {
            this.minecraft.setScreen(this.parent);
        }).bounds(this.width / 2 - 100, this.height / 2 + 15, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background first and the title next, then super.render draws the buttons on
        // top.
        this.renderBackground(guiGraphics);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 20, 0xFFFFFF);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        // Closing by key returns to the parent screen, the same as the Tamam button does.
        this.minecraft.setScreen(this.parent);
    }
}
