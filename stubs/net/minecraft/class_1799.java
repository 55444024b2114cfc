// Stand-in for Minecraft 1.21.1's ItemStack (class_1799), for running the mod outside the game.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_2960("minecraft", "air"), 0, null);
    public static final Codec<class_1799> field_24671 = codec(false);
    public static final Codec<class_1799> field_49266 = codec(true);

    final class_2960 id;
    final int count;
    // The item's components as they came, unread.
    private final JsonElement components;

    public class_1799(class_2960 id, int count, JsonElement components) {
        this.id = id;
        this.count = count;
        this.components = components;
    }

    public boolean method_7960() {
        // The game also counts a stack of air as empty; this stub checks only the EMPTY instance
        // and the count.
        return this == field_8037 || count <= 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(id, count, components == null ? null : components.deepCopy());
    }

    @Override
    public String toString() {
        return id + " x" + count;
    }

    // {"id", "count" (1..99, default 1), "components"}; the optional codec also takes {} as EMPTY.
    private static Codec<class_1799> codec(boolean optional) {
        return new Codec<>() {
            @Override
            public Optional<JsonElement> write(class_1799 stack) {
                JsonObject json = new JsonObject();
                if (stack.method_7960()) return optional ? Optional.of(json) : Optional.empty();
                json.addProperty("id", stack.id.toString());
                json.addProperty("count", stack.count);
                if (stack.components != null) json.add("components", stack.components);
                return Optional.of(json);
            }

            @Override
            public Optional<class_1799> read(JsonElement json) {
                try {
                    JsonObject object = json.getAsJsonObject();
                    if (optional && object.size() == 0) return Optional.of(field_8037);
                    // Any id that parses is taken here, while the game's codec also rejects an id
                    // with no registered item and checks the components.
                    class_2960 id = class_2960.method_12829(object.get("id").getAsString());
                    int count = object.has("count") ? object.get("count").getAsInt() : 1;
                    if (id == null || count < 1 || count > 99) return Optional.empty();
                    return Optional.of(new class_1799(id, count, object.get("components")));
                } catch (RuntimeException malformed) {
                    return Optional.empty();
                }
            }
        };
    }
}
