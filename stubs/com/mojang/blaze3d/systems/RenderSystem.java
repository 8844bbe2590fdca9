// Stand-in: see README. No OpenGL: GuiGraphics draws on top and blends.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void depthMask(boolean flag) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
