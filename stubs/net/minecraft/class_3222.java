// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222), for running the mod outside the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_3222 {
    private static final class_2960 MAX_HEALTH = class_2960.method_60655("minecraft", "generic.max_health");

    public int field_6012;
    public final class_1723 field_7498 = new class_1723();
    // Operator level; 0 for a player who is not an operator.
    public int level;
    public float health = 20;
    private final MinecraftServer server;
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final Map<class_2960, class_1324> attributes = new HashMap<>();

    public class_3222(MinecraftServer server, String name) {
        this.server = server;
        // Offline mode: the UUID follows from the name, so it is the same in every run.
        this.profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_7923.field_41190.method_40270().forEach(
                entry -> attributes.put(entry.comp_349().id, new class_1324(entry.comp_349())));
    }

    // The source of what this player types.
    public class_2168 source() {
        return new class_2168(server, this, level, false);
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(profile.getName());
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public boolean method_5687(int level) {
        return this.level >= level;
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute.comp_349().id);
    }

    public void method_6033(float health) {
        this.health = class_3532.method_15363(health, 0, method_6063());
    }

    public float method_6063() {
        return (float) attributes.get(MAX_HEALTH).value();
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_43496(class_2561 message) {
        // Only prints the message as a chat line on standard output, where the game sends it to
        // the player's client.
        System.out.println("[chat " + profile.getName() + "] " + message.getString());
    }

    public class_5455 method_56673() {
        return server.method_30611();
    }
}
