// Stand-in: see README.
package net.minecraft.world.entity.player;

import java.util.Optional;

import net.minecraft.client.main.Main;
import net.minecraft.client.player.Input;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    private final Inventory inventory = new Inventory();
    public final Input input = new Input();
    private BlockPos sleepingPos;
    private int sleepCounter;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    @Override
    public void tick() {
        // The count keeps rising past 100, where the game stops it.
        sleepCounter = sleepingPos != null ? sleepCounter + 1 : 0;
    }

    public Optional<BlockPos> getSleepingPos() {
        return Optional.ofNullable(sleepingPos);
    }

    public void startSleeping(BlockPos pos) {
        sleepingPos = pos;
    }

    public void stopSleeping() {
        sleepingPos = null;
    }

    public int getSleepTimer() {
        return sleepCounter;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        // An empty stack still spawns an entity; the game returns null for it.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        Main.print((actionBar ? "[actionbar] " : "[chat] ") + message);
    }

    public void sendSystemMessage(Component message) {
        displayClientMessage(message, false);
    }
}
