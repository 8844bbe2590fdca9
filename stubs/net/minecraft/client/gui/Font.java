// Stand-in: see README.
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

public class Font {
    static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    public int width(String text) {
        return (int) AWT.getStringBounds(text.replaceAll("§.", ""), new FontRenderContext(null, false, false)).getWidth();
    }
}
