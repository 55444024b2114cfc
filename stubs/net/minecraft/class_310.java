// Stand-in for Minecraft 1.21.1's MinecraftClient (class_310), for running the mod outside the game.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class class_310 extends class_4093 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    // The server player this client plays.
    public class_3222 connection;
    public class_437 screen;
    // Client commands, tried before a line goes to the server.
    public final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();
    private final class_1144 sounds = new class_1144();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 480, 270);
        System.out.println("[screen] " + (screen == null ? "closed" : screen.field_22785.getString()));
    }
}
