// Stand-in: see README.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new HashMap<>();

    public void register(ResourceLocation key, V value) {
        values.put(key, value);
    }

    public ResourceLocation getKey(V value) {
        return values.keySet().stream().filter(key -> values.get(key) == value).findFirst().orElse(null);
    }

    public V getValue(ResourceLocation key) {
        return values.get(key);
    }
}
