// Stand-in: see README.
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    /**
     * Declares only three of the game's formatting codes.
     */
    DARK_RED('4'), OBFUSCATED('k'), ITALIC('o');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
