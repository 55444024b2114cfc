package com.example.classselector;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Platform-agnostic menu logic: sending the menu and what to do when a
 * class is chosen.
 */
public final class MenuLogic {

    private MenuLogic() {}

    /** Send the open-menu payload (with the class list) to {@code player}. */
    public static void openMenu(class_3222 player) {
        List<ClassInfo> infos = ClassManager.all().stream().map(ClassInfo::from).toList();
        // With no classes defined, nothing is sent and no menu opens.
        if (infos.isEmpty()) return;
        Platform.sendMenu.accept(player, ClassInfo.listToTag(infos, player.method_56673()));
    }

    /** Apply a class chosen by {@code player} (identified by class id). */
    public static void onSelect(class_3222 player, String id) {
        ClassDef def = ClassManager.get(id);
        // An unknown id from the client is ignored.
        if (def == null) return;

        boolean alreadyHasClass = !ClassStore.classOf(player).isEmpty();
        // The first pick is open to anyone; changing an existing class needs method_5687(2).
        if (alreadyHasClass && !player.method_5687(2)) return;

        ClassApplier.apply(player, def);
        player.method_43496(class_2561.method_43470(
                "Elegiste la clase " + ClassManager.colors(def.name)));
    }
}
