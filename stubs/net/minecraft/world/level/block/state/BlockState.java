// Stand-in: see README.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return block;
    }

    public boolean is(Block other) {
        return block == other;
    }

    /**
     * Checks one tag field; a Minecraft block may belong to many tags.
     */
    public boolean is(TagKey<Block> tag) {
        return tag.equals(block.tag);
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public boolean isSolidRender(Level level, BlockPos pos) {
        return block.solidRender;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.destroySpeed;
    }

    /**
     * Accepts any property, whereas Minecraft throws for one the block lacks.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() {
        return ForgeRegistries.BLOCKS.getKey(block) + (values.isEmpty() ? "" : values.toString());
    }
}
