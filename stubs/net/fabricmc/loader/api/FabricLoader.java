// Stand-in for Fabric Loader's FabricLoader: the config folder is <game folder>/config.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.client.main.Main;

public interface FabricLoader {
    Path getConfigDir();

    static FabricLoader getInstance() {
        return () -> Main.gameDir.resolve("config");
    }
}
