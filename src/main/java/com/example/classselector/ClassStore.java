/*
 * Keeps each player's chosen class id in saved world data, keyed by player UUID. of fetches the
 * store from the server's persistent state manager under the name MODID plus "_players", building
 * it with load when saved data exists or the no-argument constructor otherwise. classOf and set
 * read and change the map, set flags the store so the change is written on save, and method_75
 * writes the same "players" list that load reads back.
 */
package com.example.classselector;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

/**
 * Per-player class assignment, persisted as world data (saved when the level
 * saves). Keyed by player UUID, value is the class id.
 */
public class ClassStore extends class_18 {

    /**
     * A missing key means no class, and set never stores an empty id.
     */
    private final Map<UUID, String> classes = new HashMap<>();

    public static ClassStore of(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(
                new class_18.class_8645<>(ClassStore::new, ClassStore::load, null),
                Platform.MODID + "_players");
    }

    public static String classOf(class_3222 player) {
        // Without a server there is no store to read, so the empty string, meaning no class, is
        // returned; set likewise does nothing.
        if (player.method_5682() == null) return "";
        return of(player.method_5682()).classes.getOrDefault(player.method_5667(), "");
    }

    public static void set(class_3222 player, String classId) {
        if (player.method_5682() == null) return;
        ClassStore store = of(player.method_5682());
        // An empty id clears the entry instead of storing "", so the getOrDefault fallback in
        // classOf covers both cases the same way.
        if (classId.isEmpty()) {
            store.classes.remove(player.method_5667());
        } else {
            store.classes.put(player.method_5667(), classId);
        }
        store.method_80();
    }

    private static ClassStore load(class_2487 tag, class_7225.class_7874 registries) {
        ClassStore store = new ClassStore();
        // 10 = compound tag type
        class_2499 list = tag.method_10554("players", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            // An entry whose uuid string UUID.fromString rejects is skipped, and the rest of the
            // list still loads.
            try {
                store.classes.put(UUID.fromString(entry.method_10558("uuid")),
                        entry.method_10558("class"));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return store;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 registries) {
        // One compound per player, holding "uuid" and "class" strings, matching the keys load
        // reads.
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, String> entry : classes.entrySet()) {
            class_2487 entryTag = new class_2487();
            entryTag.method_10582("uuid", entry.getKey().toString());
            entryTag.method_10582("class", entry.getValue());
            list.add(entryTag);
        }
        tag.method_10566("players", list);
        return tag;
    }
}
