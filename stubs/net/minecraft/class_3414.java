// Stand-in for Minecraft 1.21.1's SoundEvent (class_3414), for running the mod outside the game.
package net.minecraft;

public record class_3414(class_2960 id) {}
