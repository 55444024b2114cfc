/*
 * Registers the /clase command and routes each subcommand to a handler that works through
 * ClassManager, ClassApplier and MenuLogic. Players can open the selection menu and list classes,
 * while the operator subcommands build a class from the caller's inventory, delete a class, clear
 * a player's class and reload the folder. Each handler returns 1 on success and 0 on refusal or
 * failure, and sends the reason to the source as an error message.
 */
package com.example.classselector;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** The /clase command tree: player flow and operator class management. */
public final class ClassCommands {

    private ClassCommands() {}

    public static void register(CommandDispatcher<class_2168> d) {
        // crear, borrar, reset and recargar are gated by the source check at level 2. nombre is
        // greedy, so a name with spaces arrives whole, while id is a single word suggested from
        // the ids currently loaded. reset without an argument targets the caller.
        d.register(class_2170.method_9247("clase")
            // player
            .then(class_2170.method_9247("menu").executes(ClassCommands::menu))
            .then(class_2170.method_9247("lista").executes(ClassCommands::list))
            // operator: crear <nombre>
            .then(class_2170.method_9247("crear").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("nombre", StringArgumentType.greedyString())
                    .executes(ClassCommands::create)))
            .then(class_2170.method_9247("borrar").requires(s -> s.method_9259(2))
                .then(class_2170.method_9244("id", StringArgumentType.word())
                    .suggests((c, b) -> class_2172.method_9265(ClassManager.ids(), b))
                    .executes(ClassCommands::delete)))
            .then(class_2170.method_9247("reset").requires(s -> s.method_9259(2))
                .executes(c -> reset(c, c.getSource().method_9207()))
                .then(class_2170.method_9244("jugador", class_2186.method_9305())
                    .executes(c -> reset(c, class_2186.method_9315(c, "jugador")))))
            .then(class_2170.method_9247("recargar").requires(s -> s.method_9259(2))
                .executes(ClassCommands::reload)));
    }

    private static void ok(CommandContext<class_2168> c, String msg) {
        c.getSource().method_9226(() -> class_2561.method_43470(msg), false);
    }

    // ---------------------------------------------------------------- Player

    private static int menu(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_3222 player = c.getSource().method_9207();
        // has a class and is not op? nothing to do.
        if (!ClassStore.classOf(player).isEmpty() && !player.method_5687(2)) {
            // Operators skip this refusal even when they already have a stored class, so they can
            // reopen the menu; an empty string from ClassStore means no class, which is what
            // ClassApplier.reset stores.
            c.getSource().method_9213(class_2561.method_43470("Ya elegiste una clase."));
            return 0;
        }
        if (ClassManager.all().isEmpty()) {
            c.getSource().method_9213(class_2561.method_43470(
                "No hay clases. Crea una con /clase crear <nombre>."));
            return 0;
        }
        MenuLogic.openMenu(player);
        return 1;
    }

    private static int list(CommandContext<class_2168> c) {
        // An empty registry still returns 1 here, whereas menu returns 0 in the same case.
        if (ClassManager.all().isEmpty()) {
            ok(c, "No hay clases. Crea una con /clase crear <nombre>.");
            return 1;
        }
        ok(c, "Clases (" + ClassManager.all().size() + "):");
        for (ClassDef d : ClassManager.all()) {
            // Color codes are converted only in the name; the id is shown raw because it is the
            // value borrar takes.
            ok(c, " - " + d.id + "  " + ClassManager.colors(d.name));
        }
        return 1;
    }

    // ---------------------------------------------------------------- Admin

    private static int create(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_3222 player = c.getSource().method_9207();
        String name = StringArgumentType.getString(c, "nombre").trim();
        // The id comes from the slug, so names that slug the same, such as Mago and mago!, update
        // one class instead of creating two.
        String id = ClassManager.slug(name);
        ClassDef old = ClassManager.get(id);

        // update keeps name/description/stats/attributes/commands; creation uses the given name
        ClassDef def = new ClassDef(id);
        // Updating replaces only the gear: the old name, description, stats, attributes and
        // commands are carried over by reference, and the typed name is ignored.
        if (old != null) {
            def.name = old.name;
            def.description = old.description;
            def.stats = old.stats;
            def.attributes = old.attributes;
            def.commands = old.commands;
        } else {
            def.name = name;
            def.description = "Clase creada con el inventario de " + player.method_5477().getString() + ".";
        }

        class_1661 inv = player.method_31548();
        int items = 0;
        // Each non-empty slot is recorded under its own index, so armor and offhand keep their
        // slot numbers and apply puts them back there when those slots are empty.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (!s.method_7960()) {
                def.items.put(i, s.method_7972());
                items++;
            }
        }
        // This check runs before save, so an empty inventory leaves any existing file and loaded
        // class unchanged.
        if (items == 0) {
            c.getSource().method_9213(class_2561.method_43470("Tu inventario está vacío."));
            return 0;
        }
        // Only a new class gets the item-count stat; for example, seven filled slots add &77
        // objetos. Updates keep the old stats, so the line is not added twice.
        if (old == null) def.stats.add("&7" + items + " objetos");

        // The file is written before the registry entry is replaced, so a failed write leaves
        // memory matching disk.
        try {
            ClassManager.save(def, player.method_56673());
        } catch (IOException e) {
            c.getSource().method_9213(class_2561.method_43470("No se pudo guardar: " + e.getMessage()));
            return 0;
        }
        ClassManager.put(def);
        ok(c, (old == null ? "Clase creada: " : "Clase actualizada: ") + def.id + " (" + items
            + " objetos). Puedes editar su descripción en config/clases/" + def.id + ".json");
        return 1;
    }

    private static int delete(CommandContext<class_2168> c) {
        String id = StringArgumentType.getString(c, "id");
        try {
            // A false result means the id is not loaded, while an IOException means the file could
            // not be removed and the class stays loaded.
            if (ClassManager.delete(id)) {
                ok(c, "Clase borrada: " + id);
                return 1;
            }
        } catch (IOException e) {
            c.getSource().method_9213(class_2561.method_43470("No se pudo borrar: " + e.getMessage()));
            return 0;
        }
        c.getSource().method_9213(class_2561.method_43470("No existe la clase " + id));
        return 0;
    }

    private static int reset(CommandContext<class_2168> c, class_3222 target) {
        // Only the modifiers and the stored class are cleared, and the target keeps its inventory;
        // the menu is then opened for the target, not for the caller.
        ClassApplier.reset(target);
        ok(c, "Clase de " + target.method_5477().getString() + " reiniciada.");
        MenuLogic.openMenu(target); // reopens the menu so they pick again
        return 1;
    }

    private static int reload(CommandContext<class_2168> c) {
        // Reload discards every loaded class and rereads the folder with the server's registries,
        // so files that fail to parse are left out of the count.
        ClassManager.load(c.getSource().method_9211().method_30611());
        ok(c, "Clases recargadas: " + ClassManager.all().size());
        return 1;
    }
}
