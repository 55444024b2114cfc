// Stand-in for Mojang Brigadier's Suggestions, for running the mod outside the game.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> list) {}
