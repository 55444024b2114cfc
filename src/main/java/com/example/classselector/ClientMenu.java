package com.example.classselector;

import net.minecraft.class_2487;
import net.minecraft.class_310;

public final class ClientMenu {
    private ClientMenu() {}

    /** Opens the class menu from the tag sent by the server. */
    public static void open(class_2487 tag) {
        var mc = class_310.method_1551();
        // Without a world there are no registries to decode the tag with.
        if (mc.field_1687 == null) return;
        var classes = ClassInfo.listFromTag(tag, mc.field_1687.method_30349());
        // An empty class list opens no screen.
        if (!classes.isEmpty()) mc.method_1507(new ClassSelectScreen(classes));
    }
}
