/*
 * Declares one client config flag, enableVhsOverlay, defaulting to true, and mirrors its value in
 * a plain static field.
 */
package com.example.examplemod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLE_VHS_OVERLAY = BUILDER.define("enableVhsOverlay", true);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * Stays false until the first config event reaches onLoad, whatever the spec's default.
     */
    public static boolean enableVhsOverlay;

    @SubscribeEvent
    public static void onLoad(ModConfigEvent event) {
        enableVhsOverlay = ENABLE_VHS_OVERLAY.get();
    }
}
