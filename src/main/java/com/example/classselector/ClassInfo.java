/*
 * Builds a client-facing snapshot of a class from ClassDef and converts it to and from NBT
 * compounds, either one per class or a list under a classes key. from picks display items out of
 * the slot map. toTag and fromTag write and read the same keys, and they turn item stacks into
 * tags with ops built from the registries passed in.
 */
package com.example.classselector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2509;
import net.minecraft.class_2519;
import net.minecraft.class_2520;
import net.minecraft.class_6903;
import net.minecraft.class_7225;

/** What the client sees of a class, serializable to NBT. */
public record ClassInfo(String id, String name, String description,
                        List<String> stats, List<class_1799> preview, List<class_1799> gear) {

    // preview: where the class's first items live (hotbar + armor + offhand)
    private static final int[] PREVIEW_SLOTS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 39, 38, 37, 36, 40};
    // gear: main hand, offhand, head, chest, legs, boots
    private static final int[] GEAR_SLOTS = {0, 40, 39, 38, 37, 36};

    public static ClassInfo from(ClassDef d) {
        List<class_1799> preview = new ArrayList<>();
        // Slots are scanned hotbar first, then head, chest, legs, boots and offhand, and at most 8
        // non-empty stacks are kept. The guerrero example yields the sword, the beef, four armor
        // pieces and the shield, 7 in all, while a full hotbar would crowd out all armor.
        for (int s : PREVIEW_SLOTS) {
            class_1799 it = d.items.get(s);
            if (it != null && !it.method_7960() && preview.size() < 8) preview.add(it.method_7972());
        }
        List<class_1799> gear = new ArrayList<>();
        // gear always holds six entries, with an empty stack for each missing slot, so every index
        // keeps its meaning: 0 is the main hand, 1 the offhand, and 2 to 5 run from head to boots.
        for (int s : GEAR_SLOTS) {
            class_1799 it = d.items.get(s);
            gear.add(it == null ? class_1799.field_8037 : it.method_7972());
        }
        return new ClassInfo(d.id, d.name, d.description, new ArrayList<>(d.stats), preview, gear);
    }

    // --- ItemStack <-> NBT list, using registry-aware ops ---

    private static class_2499 stacksToTag(List<class_1799> stacks, class_6903<class_2520> ops) {
        class_2499 list = new class_2499();
        for (class_1799 s : stacks) {
            // An item that fails to encode becomes an empty compound instead of being dropped, so
            // list positions stay aligned with the source list.
            list.add(class_1799.field_49266.encodeStart(ops, s).result()
                .orElse(new class_2487()));
        }
        return list;
    }

    private static List<class_1799> stacksFromTag(class_2499 list, class_6903<class_2520> ops) {
        List<class_1799> out = new ArrayList<>();
        for (class_2520 t : list) {
            // A tag that fails to parse becomes an empty stack, so a six-entry gear list still
            // reads back as six entries.
            out.add(class_1799.field_49266.parse(ops, t).result().orElse(class_1799.field_8037));
        }
        return out;
    }

    public class_2487 toTag(class_7225.class_7874 regs) {
        class_6903<class_2520> ops = regs.method_57093(class_2509.field_11560);
        class_2487 t = new class_2487();
        t.method_10582("id", id);
        t.method_10582("name", name);
        t.method_10582("description", description);
        class_2499 st = new class_2499();
        for (String s : stats) st.add(class_2519.method_23256(s));
        t.method_10566("stats", st);
        t.method_10566("preview", stacksToTag(preview, ops));
        t.method_10566("gear", stacksToTag(gear, ops));
        return t;
    }

    public static ClassInfo fromTag(class_2487 t, class_7225.class_7874 regs) {
        class_6903<class_2520> ops = regs.method_57093(class_2509.field_11560);
        List<String> stats = new ArrayList<>();
        for (class_2520 s : t.method_10554("stats", 8)) stats.add(s.method_10714());
        return new ClassInfo(
            t.method_10558("id"),
            t.method_10558("name"),
            t.method_10558("description"),
            stats,
            stacksFromTag(t.method_10554("preview", 10), ops),
            stacksFromTag(t.method_10554("gear", 10), ops));
    }

    public static class_2487 listToTag(List<ClassInfo> all, class_7225.class_7874 regs) {
        class_2499 list = new class_2499();
        for (ClassInfo c : all) list.add(c.toTag(regs));
        class_2487 root = new class_2487();
        root.method_10566("classes", list);
        return root;
    }

    public static List<ClassInfo> listFromTag(class_2487 root, class_7225.class_7874 regs) {
        List<ClassInfo> out = new ArrayList<>();
        // Each entry is cast to a compound, which matches what listToTag writes.
        for (class_2520 t : root.method_10554("classes", 10)) out.add(fromTag((class_2487) t, regs));
        return out;
    }
}
