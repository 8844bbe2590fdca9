// Stand-in: see README.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void putString(String key, String value) {
        put(key, StringTag.valueOf(value));
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag tag ? tag.getAsString() : "";
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    @Override
    public String toString() {
        // Prints the Map's key=value form in insertion order, not the game's SNBT text.
        return tags.toString();
    }
}
