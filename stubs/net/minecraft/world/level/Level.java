// Stand-in: see README.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>();
    public final boolean isClientSide;
    private final Level server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long dayTime;
    private boolean thundering;

    public Level(Level server) {
        // Given a server level, this level reads and writes blocks, entities, time and weather
        // through it, unlike the game's separate client state.
        this.isClientSide = server != null;
        this.server = server == null ? this : server;
    }

    public ResourceKey<Level> dimension() {
        return OVERWORLD;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return server.blocks.getOrDefault(pos, (pos.getY() <= 63 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        server.blocks.put(pos, state);
        server.blockEntities.put(pos, state.is(Blocks.OAK_SIGN) ? new SignBlockEntity() : null);
        return true;
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        // dropBlock is ignored: nothing drops and no break effects play, unlike the game.
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return server.blockEntities.get(pos);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
            float volume, float pitch) {
        Main.print(String.format(Locale.ROOT, "[sound] %s %.1f %.1f %.1f %s volume %.1f pitch %.1f",
                sound.location(), x, y, z, source, volume, pitch));
    }

    public long getDayTime() {
        return server.dayTime;
    }

    public void setDayTime(long time) {
        server.dayTime = time;
    }

    public boolean isNight() {
        return getDayTime() % 24000L >= 13000L && getDayTime() % 24000L < 23000L;
    }

    public boolean isThundering() {
        return server.thundering;
    }

    public void setThundering(boolean thundering) {
        server.thundering = thundering;
    }

    public boolean addFreshEntity(Entity entity) {
        return server.entities.add(entity);
    }

    public List<Entity> getAllEntities() {
        return server.entities.stream().filter(Entity::isAlive).toList();
    }

    public Player getNearestPlayer(Entity entity, double distance) {
        // A negative distance finds no one here, while the game treats it as no limit.
        return (Player) getAllEntities().stream().filter(other -> other instanceof Player && other.distanceTo(entity) <= distance)
                .min(Comparator.comparingDouble(other -> other.distanceTo(entity))).orElse(null);
    }
}
