// Stand-in for Minecraft 1.21.1's MathHelper (class_3532), for running the mod outside the game.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
