// Stand-in: see README.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Only two attributes are declared.
     */
    public static final Attribute MAX_HEALTH = new Attribute();
    public static final Attribute MOVEMENT_SPEED = new Attribute();
}
