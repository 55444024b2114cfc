// Stand-in for Minecraft 1.21.1's ClientWorld (class_638), for running the mod outside the game.
package net.minecraft;

public class class_638 {
    private final class_5455 registries;

    public class_638(class_5455 registries) {
        this.registries = registries;
    }

    public class_5455 method_30349() {
        return registries;
    }
}
