// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168), for running the mod outside the game.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    private final boolean silent;

    // A source for the player, or for the console when player is null.
    public class_2168(MinecraftServer server, class_3222 player, int level, boolean silent) {
        this.server = server;
        this.player = player;
        this.level = level;
        this.silent = silent;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public void method_9213(class_2561 message) {
        tell("§c" + message.getString());
    }

    public class_2168 method_9217() {
        return new class_2168(server, player, level, true);
    }

    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // broadcastToOps is ignored here; in the game, true also relays the message to other
        // operators.
        tell(feedbackSupplier.get().getString());
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    private void tell(String message) {
        if (silent) return;
        if (player != null) player.method_43496(class_2561.method_43470(message));
        else System.out.println("[server] " + message);
    }
}
