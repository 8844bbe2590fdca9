// Stand-in: see README.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
