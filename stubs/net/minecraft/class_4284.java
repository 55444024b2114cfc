// Stand-in for Minecraft 1.21.1's DataFixTypes (class_4284); the stand-in fixes no data.
package net.minecraft;

public enum class_4284 {}
