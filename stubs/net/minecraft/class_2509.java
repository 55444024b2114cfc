// Stand-in for Minecraft 1.21.1's NbtOps (class_2509), for running the mod outside the game.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.DynamicOps;

public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    @Override
    public JsonElement toJson(class_2520 tag) {
        if (tag instanceof class_2487 compound) {
            JsonObject object = new JsonObject();
            compound.entries.forEach((key, value) -> object.add(key, toJson(value)));
            return object;
        }
        if (tag instanceof class_2499 list) {
            JsonArray array = new JsonArray();
            list.forEach(element -> array.add(toJson(element)));
            return array;
        }
        // Every other tag becomes a JSON string, where the game's numeric tags would convert to
        // JSON numbers.
        return new JsonPrimitive(tag.method_10714());
    }

    // Numbers and booleans travel as string tags.
    @Override
    public class_2520 fromJson(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            json.getAsJsonObject().entrySet().forEach(e -> compound.method_10566(e.getKey(), fromJson(e.getValue())));
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            json.getAsJsonArray().forEach(element -> list.add(fromJson(element)));
            return list;
        }
        return class_2519.method_23256(json.getAsString());
    }
}
