// Stand-in: see README.
package net.minecraft.server.level;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.main.Main;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(null);
    }

    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public void tickEntities() {
        getAllEntities().forEach(Entity::tick);
        entities.removeIf(entity -> !entity.isAlive());
    }

    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist,
            double yDist, double zDist, double speed) {
        Main.print(String.format(Locale.ROOT, "[particles] %s x%d at %.1f %.1f %.1f", type.writeToString(), count, x, y, z));
        // Returns the requested count; the game returns how many players the particles were sent
        // to.
        return count;
    }
}
