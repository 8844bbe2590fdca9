// Stand-in: see README.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        this.formats.addAll(List.of(formats));
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        // Formats are shown as a name list in parentheses, unlike the game's component text.
        return formats.isEmpty() ? text
                : text + " (" + String.join(", ", formats.stream().map(ChatFormatting::getName).toList()) + ")";
    }
}
