// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 0-8 hotbar, 9-35 main,
// 36-39 feet/legs/chest/head, 40 offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] slots = new class_1799[41];

    class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }

    public void method_7398(class_1799 stack) {
        // Only an empty slot takes the stack; the game would first merge it into matching stacks.
        for (int slot = 0; slot < 36; slot++) {
            if (slots[slot].method_7960()) {
                slots[slot] = stack;
                return;
            }
        }
        System.out.println("[dropped] " + stack);
    }
}
