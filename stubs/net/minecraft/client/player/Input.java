// Stand-in: see README.
package net.minecraft.client.player;

/**
 * Lacks the direction key flags and tick method of the game's Input.
 */
public class Input {
    public float leftImpulse;
    public float forwardImpulse;
    public boolean jumping;
    public boolean shiftKeyDown;
}
