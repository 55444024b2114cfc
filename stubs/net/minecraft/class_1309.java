// Stand-in for Minecraft 1.21.1's LivingEntity (class_1309), for running the mod outside the game.
package net.minecraft;

public abstract class class_1309 {}
