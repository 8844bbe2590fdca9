// Stand-in: see README.
package net.minecraft.client.gui;

public class Font {
}
