// Stand-in: see README.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    public boolean add(ItemStack stack) {
        // Only a slot holding the EMPTY instance counts as free, and stacks never merge as in the
        // game.
        int slot = items.indexOf(ItemStack.EMPTY);
        if (slot >= 0) {
            items.set(slot, stack);
        }
        return slot >= 0;
    }
}
