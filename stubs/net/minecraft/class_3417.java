// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417), for running the mod outside the game.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14709 = sound("entity.player.levelup");
    public static final class_6880<class_3414> field_14862 = new class_6880.class_6883<>(sound("item.armor.equip_iron"));
    public static final class_3414 field_14920 = sound("ui.loom.select_pattern");
    public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(sound("ui.button.click"));

    private class_3417() {}

    private static class_3414 sound(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }
}
