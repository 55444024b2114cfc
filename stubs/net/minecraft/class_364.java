// Stand-in for Minecraft 1.21.1's Element (class_364), for running the mod outside the game.
package net.minecraft;

public interface class_364 {}
