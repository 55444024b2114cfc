// Stand-in for Minecraft 1.21.1's EntityAttributeInstance (class_1324), for running the mod outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_1324 {
    private final class_1320 attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    class_1324(class_1320 attribute) {
        this.attribute = attribute;
    }

    public Set<class_1322> method_6195() {
        return new LinkedHashSet<>(modifiers.values());
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    // (base + sum of add_value) * (1 + sum of add_multiplied_base) * product of (1 + add_multiplied_total).
    public double value() {
        // The game clamps the result to the attribute's range and caches it; this stub does
        // neither and works it out on every call.
        double sum = attribute.base, base = 1, total = 1;
        for (class_1322 modifier : modifiers.values()) {
            switch (modifier.operation()) {
                case ADD_VALUE -> sum += modifier.value();
                case ADD_MULTIPLIED_BASE -> base += modifier.value();
                case ADD_MULTIPLIED_TOTAL -> total *= 1 + modifier.value();
            }
        }
        return sum * base * total;
    }
}
