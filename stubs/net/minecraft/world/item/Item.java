// Stand-in: see README.
package net.minecraft.world.item;

public class Item {
    private final String id;

    Item(String id) {
        this.id = id;
    }

    /**
     * Gives the full namespaced id, where the game's Item gives only the path.
     */
    @Override
    public String toString() {
        return id;
    }
}
