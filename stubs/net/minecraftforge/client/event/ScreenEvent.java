// Stand-in: see README.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public class ScreenEvent extends Event {
    public static class Opening extends ScreenEvent {
        /**
         * The screen is discarded, while Forge keeps it for its getters.
         */
        public Opening(Screen newScreen) {
        }
    }
}
