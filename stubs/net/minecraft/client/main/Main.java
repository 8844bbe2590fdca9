// Stand-in: see README.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike the game's launcher, which opens the client, runs a headless world driven by text
 * commands, read one per line from standard input until quit or end of input, and keeps every
 * printed line in OUTPUT.
 */
public class Main {
    public static final List<String> OUTPUT = new ArrayList<>();
    private static final String HELP = "tick N, tp X Y Z, look YAW PITCH, walk FORWARD LEFT, place BLOCK X Y Z, use X Y Z, time T, "
            + "weather clear|thunder, summon ID X Y Z, /COMMAND, menu, config MODID, click X Y, esc, f1, frame FILE.png, inv, "
            + "blocks X Y Z R, entities, help, quit";
    public static MinecraftServer server;

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            run(line.trim());
        }
    }

    public static void print(String line) {
        OUTPUT.add(line);
        System.out.println(line);
    }

    /**
     * Can be called again for a fresh world: it builds a new server and player but keeps the one
     * Minecraft instance, giving it the new player and level and resetting its screen, hidden GUI
     * flag and walk input.
     */
    public static void start() {
        ModLoader.load();
        server = new MinecraftServer();
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new ServerPlayer(server.overworld());
        minecraft.player.setPos(0.5, 64, 0.5);
        server.overworld().addFreshEntity(minecraft.player);
        minecraft.level = new Level(server.overworld());
        minecraft.screen = null;
        minecraft.options.hideGui = false;
        minecraft.walkForward = minecraft.walkLeft = 0;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(minecraft.player));
        print("[world] new, type help");
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void run(String line) {
        String[] words = line.split("\\s+");
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer player = (ServerPlayer) minecraft.player;
        ServerLevel level = server.overworld();
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "help" -> print(HELP);
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        server.tickServer();
                        minecraft.tick();
                    }
                    print("[tick] day time " + level.getDayTime());
                }
                case "tp" -> player.setPos(number(words[1]), number(words[2]), number(words[3]));
                case "look" -> {
                    player.setYRot((float) number(words[1]));
                    player.setXRot((float) number(words[2]));
                }
                case "walk" -> {
                    minecraft.walkForward = (float) number(words[1]);
                    minecraft.walkLeft = (float) number(words[2]);
                }
                case "place" -> {
                    BlockState state = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[1])).defaultBlockState();
                    level.setBlock(pos(words, 2), state, 3);
                    MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos(words, 2), state, player));
                }
                case "use" -> {
                    BlockPos pos = pos(words, 1);
                    MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, minecraft.level, pos));
                    // The event is posted first for the client level, result ignored, then for the
                    // server level; sleep needs that second one uncancelled, a bed, and night or
                    // thunder, far fewer checks than the game makes.
                    if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, pos))
                            && level.getBlockState(pos).is(BlockTags.BEDS) && (level.isNight() || level.isThundering())) {
                        player.startSleeping(pos);
                        print("[sleep] in the bed at " + pos);
                    }
                }
                case "time" -> level.setDayTime(Long.parseLong(words[1]));
                case "weather" -> level.setThundering(words[1].equals("thunder"));
                case "summon" -> {
                    Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(words[1])).create(level);
                    entity.setPos(number(words[2]), number(words[3]), number(words[4]));
                    level.addFreshEntity(entity);
                }
                case "menu" -> minecraft.setScreen(new Screen(Component.literal("Game Menu")) {
                });
                case "config" -> minecraft.setScreen(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                        .screenFunction().apply(minecraft, minecraft.screen));
                case "click" -> minecraft.screen.mouseClicked(number(words[1]), number(words[2]), 0);
                case "esc" -> minecraft.screen.onClose();
                case "f1" -> minecraft.options.hideGui = !minecraft.options.hideGui;
                case "frame" -> {
                    ImageIO.write(minecraft.renderFrame(), "png", new File(words[1]));
                    print("[frame] " + words[1]);
                }
                case "inv" -> player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).forEach(stack -> print("[inv] " + stack));
                case "blocks" -> {
                    int radius = Integer.parseInt(words[4]);
                    BlockPos center = pos(words, 1);
                    for (int y = center.getY() - radius; y <= center.getY() + radius; y++) {
                        for (int x = center.getX() - radius; x <= center.getX() + radius; x++) {
                            for (int z = center.getZ() - radius; z <= center.getZ() + radius; z++) {
                                BlockPos pos = new BlockPos(x, y, z);
                                BlockState state = level.getBlockState(pos);
                                if (!state.isAir() && !(y <= 63 && state.is(Blocks.STONE))) {
                                    print("[block] " + pos + " " + state + " " + Objects.toString(level.getBlockEntity(pos), ""));
                                }
                            }
                        }
                    }
                }
                case "entities" -> {
                    for (Entity entity : level.getAllEntities()) {
                        EntityRenderer renderer = minecraft.renderers.get(entity.getType());
                        print(String.format(Locale.ROOT, "[entity] %s %s %.2f %.2f %.2f yaw %.1f pitch %.1f %s", entity.getClass().getSimpleName(),
                                ForgeRegistries.ENTITY_TYPES.getKey(entity.getType()), entity.getX(), entity.getY(), entity.getZ(),
                                entity.getYRot(), entity.getXRot(), entity instanceof ItemEntity ? entity : renderer == null ? "" : "texture " + renderer.getTextureLocation(entity)));
                    }
                }
                default -> {
                    if (!line.startsWith("/")) {
                        throw new IllegalArgumentException("unknown command");
                    }
                    server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
                }
            }
        } catch (RuntimeException | IOException e) {
            // A runtime failure, such as a bad number, too few words or click and esc with no
            // screen open, becomes an error line instead of ending the session.
            print("error: " + e.getClass().getSimpleName() + " in: " + line + " (type help)");
        }
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

    private static BlockPos pos(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }
}
