// Stand-in for Mojang Brigadier's LiteralCommandNode, for running the mod outside the game.
package com.mojang.brigadier.tree;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal) {
        super(literal, null);
    }
}
