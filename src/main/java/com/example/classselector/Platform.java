package com.example.classselector;

import java.nio.file.Path;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2487;
import net.minecraft.class_3222;

/**
 * Loader abstraction so the class/menu logic is shared across loaders.
 * The hooks are set by the loader.
 */
public final class Platform {

    public static final String MODID = "classselector";

    /**
     * These stay null until the loader sets them; any use before that throws NullPointerException.
     */
    public static Supplier<Path> configDirSupplier;
    public static BiConsumer<class_3222, class_2487> sendMenu;
    public static Consumer<String> sendSelect;

    private Platform() {}

    public static Path configDir() {
        return configDirSupplier.get();
    }
}
