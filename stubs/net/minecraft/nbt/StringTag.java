// Stand-in: see README.
package net.minecraft.nbt;

import com.google.gson.JsonPrimitive;

public class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag valueOf(String data) {
        return new StringTag(data);
    }

    public String getAsString() {
        return data;
    }

    /**
     * Quotes as JSON, while the game's SNBT quoting may pick single quotes and escape differently.
     */
    @Override
    public String toString() {
        return new JsonPrimitive(data).toString();
    }
}
