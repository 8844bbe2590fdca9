// Stand-in: see README.
package net.minecraft.world.item;

public class Items {
    /**
     * Only two items are declared.
     */
    public static final Item AIR = new Item("minecraft:air");
    public static final Item WRITTEN_BOOK = new Item("minecraft:written_book");
}
