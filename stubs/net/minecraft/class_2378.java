// Stand-in for Minecraft 1.21.1's Registry (class_2378), for running the mod outside the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

public interface class_2378<T> {
    Stream<class_6880.class_6883<T>> method_40270();

    Optional<class_6880.class_6883<T>> method_55841(class_2960 id);

    // A registry of the given values, in their order, under the ids they name.
    @SafeVarargs
    static <T> class_2378<T> of(Function<T, class_2960> idOf, T... values) {
        Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
        for (T value : values) entries.put(idOf.apply(value), new class_6880.class_6883<>(value));
        return new class_2378<>() {
            @Override
            public Stream<class_6880.class_6883<T>> method_40270() {
                return entries.values().stream();
            }

            @Override
            public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
                return Optional.ofNullable(entries.get(id));
            }
        };
    }
}
