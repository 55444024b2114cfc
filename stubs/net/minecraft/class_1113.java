// Stand-in for Minecraft 1.21.1's SoundInstance (class_1113), for running the mod outside the game.
package net.minecraft;

public interface class_1113 {}
