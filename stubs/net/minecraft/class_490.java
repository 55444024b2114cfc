// Stand-in for Minecraft 1.21.1's InventoryScreen (class_490): prints the player model it would draw.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float f,
            float mouseX, float mouseY, class_1309 entity) {
        System.out.printf("player %d,%d %d,%d size %d wearing %s%n", x1, y1, x2, y2, size,
                ((class_746) entity).equipment.values().stream().filter(s -> !s.method_7960()).toList());
    }
}
