// Stand-in for Minecraft 1.21.1's EntityAttribute (class_1320), for running the mod outside the game.
package net.minecraft;

public class class_1320 {
    public final class_2960 id;
    final double base;

    class_1320(String path, double base) {
        this.id = class_2960.method_60655("minecraft", path);
        this.base = base;
    }
}
