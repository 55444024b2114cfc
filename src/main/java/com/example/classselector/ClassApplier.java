package com.example.classselector;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/** Puts a class on a player: gear + attribute modifiers + commands, and remembers it. */
public final class ClassApplier {

    private ClassApplier() {}

    /** Applies the class to the player. */
    public static void apply(class_3222 player, ClassDef def) {
        // 1) remove the attribute modifiers of any previous class
        clearModifiers(player);

        // Inventory slots are filled after the old modifiers are gone and before the new ones go
        // on.
        class_1661 inv = player.method_31548();

        // 2) items: put in the listed slots if empty, otherwise jam to main inventory
        for (Map.Entry<Integer, class_1799> e : def.items.entrySet()) {
            int slot = e.getKey();
            // Keys outside this inventory's size are skipped silently, so a config slot like 99
            // gives nothing.
            if (slot < 0 || slot >= inv.method_5439()) continue;
            // Each slot gets a fresh stack from the class's stored stack, so the ClassDef's own
            // stacks are never placed in the inventory.
            class_1799 stack = e.getValue().method_7972();
            if (inv.method_5438(slot).method_7960()) {
                inv.method_5447(slot, stack);
            } else {
                // An occupied slot is never overwritten; the item goes wherever the inventory has
                // room instead.
                inv.method_7398(stack);
            }
        }

        // 3) attribute modifiers: one modifier per attribute, fixed id so we can remove on switch
        for (ClassDef.Attr sa : def.attributes) {
            // An attribute string that is not a valid identifier is skipped, not reported.
            class_2960 attrId = class_2960.method_12829(sa.attribute());
            if (attrId == null) continue;
            Optional<class_6880.class_6883<class_1320>> held =
                class_7923.field_41190.method_55841(attrId);
            if (held.isEmpty()) continue;
            class_1324 inst = player.method_5996(held.get());
            if (inst == null) continue;

            class_1322.class_1323 op;
            try {
                // The operation is matched by upper-casing the config text. Any name that doesn't
                // match falls back to add_value instead of aborting the class.
                op = class_1322.class_1323.valueOf(sa.operation().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ex) {
                op = class_1322.class_1323.field_6328; // add_value
            }
            // The id depends only on class id and attribute. With class guerrero, every modifier
            // has the form classselector:guerrero_<attribute part, dots turned to _>.
            class_2960 modId = class_2960.method_60655("classselector",
                def.id + "_" + attrId.method_12832().replace('.', '_'));
            // Removing first lets the same class be applied again without meeting a modifier that
            // already has this id.
            inst.method_6200(modId);
            inst.method_26837(new class_1322(modId, sa.amount(), op));
        }

        // 4) health: set to the new maximum
        player.method_6033(player.method_6063());

        // 5) commands, run silently by the server, with %player%
        MinecraftServer server = player.method_5682();
        // With no server, commands are skipped but the class is still stored below.
        if (server != null) {
            String name = player.method_7334().getName();
            // Every %player% in a command is replaced, in list order.
            for (String cmd : def.commands) {
                server.method_3734().method_44252(
                    server.method_3739().method_9217(), cmd.replace("%player%", name));
            }
        }

        // The class is remembered only after gear, modifiers and commands, so the stored value
        // always names the class last applied.
        ClassStore.set(player, def.id);
        player.field_7498.method_7623();
    }

    /** Removes the current class: its attribute modifiers and the stored class (inventory untouched). */
    public static void reset(class_3222 player) {
        clearModifiers(player);
        ClassStore.set(player, "");
    }

    /**
     * Clears every modifier in the classselector namespace on every attribute the player has,
     * whatever class set it.
     */
    private static void clearModifiers(class_3222 player) {
        for (class_6880<class_1320> attr :
                class_7923.field_41190.method_40270().toList()) {
            class_1324 inst = player.method_5996(attr);
            if (inst == null) continue;
            // This loops over a snapshot, because removing from the collection it is iterating
            // could throw ConcurrentModificationException.
            for (class_1322 mod : List.copyOf(inst.method_6195())) {
                if (mod.comp_2447().method_12836().equals("classselector")) {
                    inst.method_6200(mod.comp_2447());
                }
            }
        }
    }
}
