// Stand-in for Minecraft 1.21.1's EntityAttributeModifier (class_1322), for running the mod outside the game.
package net.minecraft;

public record class_1322(class_2960 comp_2447, double value, class_1323 operation) {

    public enum class_1323 {
        ADD_VALUE,
        ADD_MULTIPLIED_BASE,
        ADD_MULTIPLIED_TOTAL;

        public static final class_1323 field_6328 = ADD_VALUE;
    }
}
