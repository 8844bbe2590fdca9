// Stand-in: see README.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    /**
     * Only RED_BED has a tag here; in the game several others, such as stone, have tags too.
     */
    public static final Block AIR = register("air", new Block(0, false, null));
    public static final Block STONE = register("stone", new Block(1.5F, true, null));
    public static final Block BEDROCK = register("bedrock", new Block(-1, true, null));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(2, true, null));
    public static final Block OAK_SIGN = register("oak_sign", new Block(1, false, null));
    public static final Block RED_BED = register("red_bed", new Block(0.2F, false, BlockTags.BEDS));
    public static final Block OAK_DOOR = register("oak_door", new Block(3, false, null));

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
