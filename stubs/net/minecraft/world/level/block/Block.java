// Stand-in: see README.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;
    public final float destroySpeed;
    public final boolean solidRender;
    /**
     * Each block belongs to at most one tag here.
     */
    public final TagKey<Block> tag;
    private final BlockState defaultState = new BlockState(this, Map.of());

    public Block(float destroySpeed, boolean solidRender, TagKey<Block> tag) {
        this.destroySpeed = destroySpeed;
        this.solidRender = solidRender;
        this.tag = tag;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
