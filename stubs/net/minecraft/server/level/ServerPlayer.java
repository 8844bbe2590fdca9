// Stand-in: see README.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Built from the level alone, unlike the game's, which also takes the server and profile.
     */
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this);
    }
}
