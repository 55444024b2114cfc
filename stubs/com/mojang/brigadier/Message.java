// Stand-in for Mojang Brigadier's Message, for running the mod outside the game.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
