// Stand-in for Minecraft 1.21.1's CustomPayload (class_8710), for running the mod outside the game.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 comp_2242) {}

    // A payload kind with its codec, as a payload registry returns it.
    record class_9155<B, T extends class_8710>(class_9154<T> id, class_9139<B, T> codec) {}
}
