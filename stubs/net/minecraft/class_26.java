// Stand-in for Minecraft 1.21.1's PersistentStateManager (class_26): each state is a JSON file
// <world>/data/<name>.json.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final class_7225.class_7874 registries;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path dir, class_7225.class_7874 registries) {
        this.dir = dir;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, name -> {
            Path file = dir.resolve(name + ".json");
            if (!Files.exists(file)) return type.constructor().get();
            // A file that cannot be read throws here; the game logs the error and starts from a
            // new state instead.
            try {
                class_2520 tag = class_2509.field_11560.fromJson(JsonParser.parseString(Files.readString(file)));
                return type.deserializer().apply((class_2487) tag, registries);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    // Writes every state marked dirty, as the world does when it saves.
    public void save() throws IOException {
        Files.createDirectories(dir);
        for (Map.Entry<String, class_18> state : states.entrySet()) {
            if (!state.getValue().dirty) continue;
            class_2487 tag = state.getValue().method_75(new class_2487(), registries);
            Files.writeString(dir.resolve(state.getKey() + ".json"), tag.method_10714());
            state.getValue().dirty = false;
        }
    }
}
