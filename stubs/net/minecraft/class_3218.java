// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218), for running the mod outside the game.
package net.minecraft;

public class class_3218 {
    private final class_26 states;

    public class_3218(class_26 states) {
        this.states = states;
    }

    public class_26 method_17983() {
        return states;
    }
}
