// Stand-in: see README.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    /**
     * Lacks the isClient method of Forge's LogicalSide.
     */
    public boolean isServer() {
        return this == SERVER;
    }
}
