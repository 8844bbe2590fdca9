// Stand-in: see README.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final BufferedImage image;

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        int alpha = color >>> 24;
        for (int y = Math.max(0, Math.min(y1, y2)); y < Math.min(image.getHeight(), Math.max(y1, y2)); y++) {
            for (int x = Math.max(0, Math.min(x1, x2)); x < Math.min(image.getWidth(), Math.max(x1, x2)); x++) {
                int old = image.getRGB(x, y), mixed = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    mixed |= (((color >> shift & 0xFF) * alpha + (old >> shift & 0xFF) * (255 - alpha)) / 255) << shift;
                }
                image.setRGB(x, y, mixed);
            }
        }
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        Graphics2D graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9));
        graphics.setColor(new Color(color));
        // Drops § codes and draws with an AWT font in one color, whereas the game's font applies
        // the codes' colors and styles.
        String plain = text.getString().replaceAll("§.", "");
        graphics.drawString(plain, x - graphics.getFontMetrics().stringWidth(plain) / 2, y + 8);
        graphics.dispose();
    }
}
