// Stand-in: see README.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

public class SignText {
    /**
     * Keeps only the plain lines, with no filtered copy, dye color or glow as the game's SignText
     * has.
     */
    final Component[] messages;

    public SignText() {
        this(new Component[] { Component.literal(""), Component.literal(""), Component.literal(""), Component.literal("") });
    }

    private SignText(Component[] messages) {
        this.messages = messages;
    }

    public SignText setMessage(int line, Component message) {
        Component[] changed = messages.clone();
        changed[line] = message;
        return new SignText(changed);
    }
}
