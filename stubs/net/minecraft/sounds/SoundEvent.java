// Stand-in: see README.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    SoundEvent(String id) {
        this(new ResourceLocation(id));
    }
}
