// Stand-in: see README.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    /**
     * Has no 0 to 15 range, unlike Minecraft's.
     */
    public static final Property<Integer> ROTATION_16 = new Property<>("rotation");
}
