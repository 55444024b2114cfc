// Stand-in for Minecraft 1.21.1's Registries (class_7923), for running the mod outside the game.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1320> field_41190 = class_2378.of(attribute -> attribute.id,
            new class_1320("generic.max_health", 20),
            new class_1320("generic.movement_speed", 0.1),
            new class_1320("generic.attack_damage", 1),
            new class_1320("generic.armor", 0),
            new class_1320("player.block_break_speed", 1));

    private class_7923() {}
}
