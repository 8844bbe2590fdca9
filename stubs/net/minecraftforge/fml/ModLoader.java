// Stand-in: see README.
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Class.forName(Blocks.class.getName()); // the game's own blocks are registered first
            URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            // Only the first mods entry is read, while Forge loads every mod it finds.
            Config mod = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0);
            ModLoadingContext.get().activeNamespace = mod.get("modId");
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                }
            }
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(mod.get("modId"))) {
                    type.getConstructor().newInstance();
                }
            }
            EventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // The subscriber's modid is ignored, so every annotated class under the root is
                // registered, while Forge matches it against the mod's id.
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            modBus.post(new RegisterEvent());
            modBus.post(new EntityAttributeCreationEvent());
            for (ModConfig config : ModLoadingContext.get().configs) {
                Path file = Path.of("run", "config", config.getFileName());
                Files.createDirectories(file.getParent());
                CommentedFileConfig data = CommentedFileConfig.builder(file).sync().build();
                data.load();
                config.spec().setConfig(data);
                // This Loading event carries no config, unlike Forge's, which gives the ModConfig
                // being loaded.
                modBus.post(new ModConfigEvent.Loading());
            }
            modBus.post(new RegisterGuiOverlaysEvent(Minecraft.getInstance().overlays));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(Minecraft.getInstance().renderers));
        } catch (Exception e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }
}
