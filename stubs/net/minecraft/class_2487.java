// Stand-in for Minecraft 1.21.1's NbtCompound (class_2487), for running the mod outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2499 method_10554(String key, int type) {
        // As in the game, a list whose elements are of another type (8 string, 10 compound) reads
        // as empty.
        if (entries.get(key) instanceof class_2499 list
                && list.stream().allMatch(e -> (e instanceof class_2487 ? 10 : e instanceof class_2499 ? 9 : 8) == type)) {
            return list;
        }
        return new class_2499();
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 string ? string.method_10714() : "";
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    public void method_10582(String key, String value) {
        entries.put(key, class_2519.method_23256(value));
    }

    @Override
    public String method_10714() {
        return class_2509.field_11560.toJson(this).toString();
    }
}
