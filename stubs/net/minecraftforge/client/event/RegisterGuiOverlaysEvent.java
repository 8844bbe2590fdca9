// Stand-in: see README.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    private final List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays;

    public RegisterGuiOverlaysEvent(List<Map.Entry<ResourceLocation, IGuiOverlay>> overlays) {
        this.overlays = overlays;
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        // A repeated id is added again, whereas Forge rejects an overlay id that is already
        // registered.
        int index = overlays.stream().map(Map.Entry::getKey).toList().indexOf(other);
        overlays.add(index + 1, Map.entry(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), id), overlay));
    }
}
