// Stand-in: see README.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    private final Level level;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, Level level, BlockPos pos) {
        super(player);
        this.level = level;
        this.pos = pos;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * Does nothing, while Forge stores the result used when the event is canceled.
     */
    public void setCancellationResult(InteractionResult result) {
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, Level level, BlockPos pos) {
            super(player, level, pos);
        }
    }
}
