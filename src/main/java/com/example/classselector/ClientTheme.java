package com.example.classselector;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The menu theme this client uses, remembered in the config folder. */
public final class ClientTheme {

    private static Theme current;

    private ClientTheme() {}

    public static Theme get() {
        // Read once; with no file, or a name that is no theme, the first theme is used.
        if (current == null) {
            try {
                current = Theme.valueOf(Files.readString(file()).trim());
            } catch (IOException | IllegalArgumentException e) {
                current = Theme.values()[0];
            }
        }
        return current;
    }

    public static void set(Theme theme) {
        current = theme;
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), theme.name());
        } catch (IOException e) {
            System.err.println("[Clases] No se pudo guardar el tema: " + e);
        }
    }

    private static Path file() {
        return Platform.configDir().resolve(Platform.MODID + "_tema.txt");
    }
}
