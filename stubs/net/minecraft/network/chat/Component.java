// Stand-in: see README.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

public interface Component {
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    class Serializer {
        public static String toJson(Component component) {
            JsonObject json = new JsonObject();
            // Only the text is written; styles are dropped.
            json.addProperty("text", component.getString());
            return json.toString();
        }
    }
}
