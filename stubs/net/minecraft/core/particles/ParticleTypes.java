// Stand-in: see README.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Only large smoke is declared.
     */
    public static final ParticleOptions LARGE_SMOKE = () -> "minecraft:large_smoke";
}
