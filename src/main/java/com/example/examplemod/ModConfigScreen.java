package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen extends Screen {
    private final Screen parent;

    public ModConfigScreen(Screen parent) {
        super(Component.m_237113_("Mod Ayarları"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Both buttons are 200 wide and start at width / 2 - 100, so they are centered. Their tops
        // are 40 apart and each is 20 tall.
        this.m_142416_(Button.m_253074_(Component.m_237113_("VHS Efekti: " + (Config.enableVhsOverlay ? "§aAÇIK" : "§cKAPALI")), (button) -> {
            Config.enableVhsOverlay = !Config.enableVhsOverlay;
            // The cached field and the config value are updated together and then saved, so the
            // change is both applied and kept.
            Config.ENABLE_VHS_OVERLAY.set(Config.enableVhsOverlay);
            Config.SPEC.save();
            
            // Relabels after the toggle so the text shows the new state.
            button.m_93666_(Component.m_237113_("VHS Efekti: " + (Config.enableVhsOverlay ? "§aAÇIK" : "§cKAPALI")));
        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 2 - 25, 200, 20).m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Tamam"), (button) -> {
            this.f_96541_.m_91152_(this.parent);
        }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ / 2 + 15, 200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Drawn first so the title and widgets sit on top of it.
        this.m_280273_(guiGraphics);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 20, 0xFFFFFF);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        // Closing returns to the parent screen, the same as the "Tamam" button.
        this.f_96541_.m_91152_(this.parent);
    }
}
