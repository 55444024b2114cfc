// Stand-in for Minecraft 1.21.1's NbtElement (class_2520), for running the mod outside the game.
package net.minecraft;

public interface class_2520 {
    String method_10714();
}
