// Stand-in for Minecraft 1.21.1's MinecraftServer, for running the mod outside the game.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_4093;
import net.minecraft.class_5455;

/**
 * Unlike the game's server, start passes null registry access and environment to command
 * callbacks, tick only raises each player's counter before end-tick listeners and tasks, and stop
 * saves just the overworld's data store.
 */
public class MinecraftServer extends class_4093 {
    private final class_5455.class_6890 registries = new class_5455.class_6890() {};
    private final class_2170 commands = new class_2170();
    private final class_3324 players = new class_3324();
    private final class_3218 overworld;

    public MinecraftServer(Path gameDir) {
        this.overworld = new class_3218(new class_26(gameDir.resolve("world/data"), registries));
    }

    public void start() {
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(commands.dispatcher, null, null));
        ServerLifecycleEvents.SERVER_STARTING.listeners.forEach(l -> l.onServerStarting(this));
    }

    public class_3222 join(String name) {
        class_3222 player = new class_3222(this, name);
        players.method_14571().add(player);
        System.out.println("[server] " + name + " joined the game");
        return player;
    }

    public void tick() {
        for (class_3222 player : players.method_14571()) player.field_6012++;
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this));
        runTasks();
    }

    public void stop() throws IOException {
        overworld.method_17983().save();
        System.out.println("[server] stopped");
    }

    public class_2170 method_3734() {
        return commands;
    }

    public class_2168 method_3739() {
        return new class_2168(this, null, 4, false);
    }

    public class_3324 method_3760() {
        return players;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_5455.class_6890 method_30611() {
        return registries;
    }
}
