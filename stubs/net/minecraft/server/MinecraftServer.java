// Stand-in: see README.
package net.minecraft.server;

import net.minecraft.client.main.Main;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final Commands commands = new Commands();

    public ServerLevel overworld() {
        return overworld;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return overworld.dimension() == dimension ? overworld : null;
    }

    public Commands getCommands() {
        return commands;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(null);
    }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tickEntities();
        for (ServerPlayer player : overworld.players()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        overworld.setDayTime(overworld.getDayTime() + 1);
        for (ServerPlayer player : overworld.players()) {
            // Here a single player who has slept 100 ticks is enough to skip the night; the game
            // waits for the required share of sleeping players and does this in the level tick.
            if (player.getSleepTimer() >= 100) {
                overworld.setDayTime(overworld.getDayTime() + 24000L - overworld.getDayTime() % 24000L);
                MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
                player.stopSleeping();
                Main.print("[wake] day time " + overworld.getDayTime());
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
