/*
 * Checks the rules under the jobs: ClassManager's slug and colour helpers directly, then through
 * Game how bad files and items are skipped, how attribute operations combine, where gear goes, who
 * may do what, and how the menu pages. Tests needing their own classes write them before the game
 * starts, which leaves the examples out.
 */
package com.example.classselector;

import static com.example.classselector.Game.has;
import static com.example.classselector.Game.hex;
import static com.example.classselector.Game.lacks;
import static com.example.classselector.Game.row;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules and error paths the jobs rest on. */
class RulesTest {

    @TempDir
    Path dir;

    @Test
    void slugAndColors() {
        // By these cases, spaces and accented letters inside become _, marks at the ends vanish,
        // and a name with nothing left gives clase.
        assertEquals("palad_n_de_luz", ClassManager.slug("Paladín de Luz"));
        assertEquals("hola", ClassManager.slug("¡Hola!"));
        assertEquals("clase", ClassManager.slug("!!!"));
        // Only & before a known code becomes §; &z stays as it is.
        assertEquals("§6Guerrero §lx", ClassManager.colors("&6Guerrero &lx"));
        assertEquals("&zNada", ClassManager.colors("&zNada"));
    }

    @Test
    void aBrokenFileAndABrokenItemAreSkippedWhileTheRestLoad() throws Exception {
        Game.writeClass(dir, "a_rota", "{\"name\": ");
        Game.writeClass(dir, "b_buena", """
            {"items": {"0": {"id": "minecraft:bow"}, "1": {"id": "minecraft:arrow", "count": 100}, "2": {"id": "No Vale"}}}""");
        try (Game game = new Game(dir)) {
            has(game.printed(), "[Clases] Error leyendo a_rota.json", "Objeto inválido en b_buena (ranura 1)",
                    "Objeto inválido en b_buena (ranura 2)", "Clases cargadas: [b_buena]");
            has(game.run("/clase menu", "click" + row(0), Game.CONFIRM, "inv"), "slot 0: minecraft:bow x1");
        }
    }

    @Test
    void withNoClassesMenuAndListGiveTheHint() throws Exception {
        // A file that fails to parse leaves no classes, and since the folder is not empty no
        // examples are added either.
        Game.writeClass(dir, "rota", "[");
        try (Game game = new Game(dir)) {
            String hint = "No hay clases. Crea una con /clase crear <nombre>.";
            has(game.run("/clase menu"), "§c" + hint);
            has(game.run("/clase lista"), "[chat Steve] " + hint);
        }
    }

    @Test
    void eachOperationCombinesAsTheGameDoesAndAMissingOneAddsTheValue() throws Exception {
        Game.writeClass(dir, "todo", """
            {"attributes": [
              {"attribute": "minecraft:generic.max_health", "amount": 4},
              {"attribute": "minecraft:generic.movement_speed", "amount": 0.5, "operation": "add_multiplied_base"},
              {"attribute": "minecraft:generic.attack_damage", "amount": 1, "operation": "add_multiplied_total"},
              {"attribute": "minecraft:generic.armor", "amount": 3, "operation": "sumar"}]}""");
        try (Game game = new Game(dir)) {
            // Traced from the game's bases: health 20 + 4 = 24; speed 0.1 × (1 + 0.5) = 0.15;
            // damage 1 × (1 + 1) = 2.0; armor 0 + 3, as the unknown operation sumar falls back to
            // adding the value.
            has(game.run("/clase menu", "click" + row(0), Game.CONFIRM, "inv"), "health 24.0 / 24.0",
                    "generic.movement_speed 0.15", "generic.attack_damage 2.0", "generic.armor 3.0");
        }
    }

    @Test
    void gearGoesAroundTakenSlotsAndBonusesAreReplacedOnEachApply() throws Exception {
        try (Game game = new Game(dir)) {
            game.run("op 2", "/give Steve minecraft:dirt", "/clase menu", "click" + row(1), Game.CONFIRM);
            // With dirt in slot 0 the kit starts at slot 1, and health is 20 + 4.
            has(game.run("inv"), "slot 0: minecraft:dirt x1", "slot 1: minecraft:iron_sword x1",
                    "slot 2: minecraft:cooked_beef x16", "health 24.0 / 24.0");
            // Choosing again leaves max health at 24, not 28: the old bonus is replaced, not
            // stacked.
            has(game.run("/clase menu", "click" + row(1), Game.CONFIRM, "inv"), "Elegiste la clase §6Guerrero",
                    "generic.max_health 24.0");
            has(game.run("/clase menu", "click" + row(0), Game.CONFIRM, "inv"), "Elegiste la clase §aArquero",
                    "health 20.0 / 20.0", "generic.movement_speed 0.11");
        }
    }

    @Test
    void aNonOpCanNeitherChangeClassNorUseTheOperatorCommands() throws Exception {
        try (Game game = new Game(dir)) {
            game.run("op 2", "/clase menu", "click" + row(1), Game.CONFIRM, "/clase menu", "op 0");
            // Without op, a confirm in the already open menu changes nothing.
            lacks(game.run("click" + row(0), Game.CONFIRM, "inv"), "Elegiste", "movement_speed 0.11");
            has(game.run("tab /clase "), "[suggestions] [menu, lista]");
            for (String command : new String[] {"crear X", "borrar guerrero", "reset", "recargar"}) {
                // Each operator subcommand is hidden from a non-op and fails as unknown.
                has(game.run("/clase " + command), "Unknown or incomplete command");
            }
        }
    }

    @Test
    void aClassRemovedWhileTheMenuIsOpenIsIgnored() throws Exception {
        try (Game game = new Game(dir)) {
            game.run("/clase menu", "op 2", "/clase borrar guerrero");
            // Row 1 named a class that no longer exists, so confirming it does nothing.
            lacks(game.run("click" + row(1), Game.CONFIRM), "Elegiste");
        }
    }

    @Test
    void theMenuPagesByEightAndLocksRowsAndPagesWhileAClassIsSelected() throws Exception {
        for (int i = 0; i < 10; i++) Game.writeClass(dir, "c" + i, "{\"name\": \"Clase " + i + "\"}");
        try (Game game = new Game(dir)) {
            String first = game.run("/clase menu", "render");
            // Clase 7 is the eighth and last on page one; the dim < marks no earlier page.
            has(first, "\"Clase 7\"", "text \"<\" 112,240 " + hex(Theme.DARK.textDim), "text \">\" 174,240 " + hex(Theme.DARK.desc));
            lacks(first, "\"Clase 8\"");
            String second = game.run(Game.NEXT);
            has(second, "\"Clase 8\"", "\"Clase 9\"", "text \"<\" 112,240 " + hex(Theme.DARK.desc));
            lacks(second, "\"Clase 7\"");
            String selected = game.run("click" + row(0));
            // With Clase 8 selected on page two, the other row and the < arrow turn dim.
            has(selected, "text \"Clase 9\" 125,71 " + hex(Theme.DARK.textDim), "text \"<\" 112,240 " + hex(Theme.DARK.textDim));
            // Previous and another row do nothing while one is selected: Clase 8 stays lit and
            // Clase 9 dim.
            has(game.run(Game.PREVIOUS, "click" + row(1)), "text \"Clase 8\" 125,47 #FFFFFFFF", "\"Clase 9\" 125,71 " + hex(Theme.DARK.textDim));
        }
    }
}
