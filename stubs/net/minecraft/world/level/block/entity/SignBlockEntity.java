// Stand-in: see README.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();

    public SignText getFrontText() {
        return frontText;
    }

    /**
     * A back text is ignored and false returned, unlike Minecraft, which stores it as back text.
     */
    public boolean setText(SignText text, boolean front) {
        if (front) {
            frontText = text;
        }
        return front;
    }

    @Override
    public String toString() {
        return "text: " + frontText.messages[0].getString() + " | " + frontText.messages[1].getString();
    }
}
