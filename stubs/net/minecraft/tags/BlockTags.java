// Stand-in: see README.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /**
     * Only the beds tag is declared.
     */
    public static final TagKey<Block> BEDS = new TagKey<>(new ResourceLocation("beds"));
}
