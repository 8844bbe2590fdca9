/*
 * Registers a stalker monster entity type through a deferred register, gives it attributes, and on
 * the client draws it with a humanoid model baked from the zombie layer. The constructor ties the
 * register to the mod event bus, registers Config.SPEC as the client config and supplies a factory
 * that opens ModConfigScreen with the current screen as its parent. STALKER.get() has a value only
 * after registration, so only the event handlers read it.
 */
package com.example.examplemod;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("examplemod")
public class ExampleMod {

    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "examplemod");

    /**
     * Hitbox 0.6 wide and 1.95 tall, a zombie's size; the builder lambda runs when the registry
     * fires, not when this field is set.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER = ENTITY_TYPES.register("stalker",
            () -> EntityType.Builder.of(StalkerEntity::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build("stalker"));

    public ExampleMod() {
        // Without this the register never fires and STALKER holds no entity type for the handlers
        // below.
        ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new ModConfigScreen(parent)));
    }

    @Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            // A living entity type with no attribute entry here cannot be spawned.
            event.put(STALKER.get(), StalkerEntity.createAttributes().build());
        }
    }

    @Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(STALKER.get(), context -> new HumanoidMobRenderer<StalkerEntity, HumanoidModel<StalkerEntity>>(
                    context, new HumanoidModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F) {
                @Override
                public ResourceLocation getTextureLocation(StalkerEntity entity) {
                    // A path with no namespace resolves to
                    // minecraft:textures/entity/zombie/zombie.png.
                    return new ResourceLocation("textures/entity/zombie/zombie.png");
                }
            });
        }
    }
}
