// Stand-in: see README.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    /**
     * Only the vignette overlay is declared.
     */
    VIGNETTE;

    public ResourceLocation id() {
        return new ResourceLocation("vignette");
    }
}
