// Stand-in: see README.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    /**
     * Each value() call builds a new SoundEvent.
     */
    public static final Holder<SoundEvent> AMBIENT_CAVE = () -> new SoundEvent("ambient.cave");
    public static final SoundEvent ITEM_PICKUP = new SoundEvent("entity.item.pickup");
    public static final SoundEvent ENDERMAN_TELEPORT = new SoundEvent("entity.enderman.teleport");
}
