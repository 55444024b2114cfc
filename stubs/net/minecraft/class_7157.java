// Stand-in for Minecraft 1.21.1's CommandRegistryAccess (class_7157); the stand-in hands none out.
package net.minecraft;

public interface class_7157 {}
