/*
 * Drives the mod end to end through Game: each test starts the game in its own temporary folder,
 * feeds it typed commands, clicks and ticks, and checks what was printed or the class files under
 * config/clases. Menu rows are hit with row(i) and the panel's buttons with Game's constants.
 */
package com.example.classselector;

import static com.example.classselector.Game.has;
import static com.example.classselector.Game.hex;
import static com.example.classselector.Game.lacks;
import static com.example.classselector.Game.row;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test per job of the mod, each through the game's start. */
class JobsTest {

    /**
     * JUnit supplies a new empty folder for each test, so every game starts with no class files
     * and no saved choice.
     */
    @TempDir
    Path dir;

    @Test
    void loadingRegistersTheServerStartAndBothCommandTrees() throws Exception {
        try (Game game = new Game(dir)) {
            has(game.printed(), "[Clases] Clases cargadas");
            // Both roots begin with the typed word, so both are suggested only when both command
            // trees were registered.
            has(game.run("tab /clase"), "[suggestions] [clasetema, clase]");
        }
    }

    @Test
    void anEmptyFolderGetsTheExamplesInFileNameOrder() throws Exception {
        try (Game game = new Game(dir)) {
            // The examples come in file-name order, and minero.json on disk shows they are written
            // out, not only held in memory.
            has(game.printed(), "Clases cargadas: [arquero, guerrero, minero]");
            assertTrue(Files.exists(dir.resolve("config/clases/minero.json")));
        }
    }

    @Test
    void theMenuOpensFortyTicksAfterJoiningForAPlayerWithNoClass() throws Exception {
        try (Game game = new Game(dir)) {
            // Thirty-nine ticks are one short of the delay, so only the next single tick may open
            // the menu.
            lacks(game.run("tick 39"), "[screen]");
            has(game.run("tick"), "[screen] ELIGE TU CLASE");
        }
        try (Game game = new Game(dir.resolve("chosen"))) {
            // row(1) gives y 69, that is 45 + 24, inside the second row, which runs from 65 to 89
            // with rows 24 apart from 41.
            game.run("/clase menu", "click" + row(1), Game.CONFIRM);
            lacks(game.run("tick 40"), "[screen]");
        }
    }

    @Test
    void menuCommandOpensTheMenuUntilAClassIsChosen() throws Exception {
        try (Game game = new Game(dir)) {
            has(game.run("/clase menu"), "[screen] ELIGE TU CLASE");
            game.run("click" + row(1), Game.CONFIRM);
            has(game.run("/clase menu"), "Ya elegiste una clase.");
        }
    }

    @Test
    void listCommandListsIdsAndColouredNames() throws Exception {
        try (Game game = new Game(dir)) {
            has(game.run("/clase lista"), "Clases (3):", " - guerrero  §6Guerrero", " - minero  §eMinero");
        }
    }

    @Test
    void theMenuPreviewsSelectsUndoesAndConfirms() throws Exception {
        try (Game game = new Game(dir)) {
            game.run("/clase menu");
            String hover = game.run("hover" + row(1));
            has(hover, "text \"ELIGE TU CLASE\" 89,21 " + hex(Theme.DARK.bright), "sound minecraft:ui.button.click pitch 1.70",
                    "text \"§6Guerrero\" 283,22", "wearing [minecraft:iron_sword x1, minecraft:shield x1", "Combatiente cuerpo a");
            // A hover only previews; the starting-gear section belongs to a selected class.
            lacks(hover, "Equipo inicial");
            // Clicking the same row selects it, adding the bonus line, the kit with counts and the
            // undo and confirm buttons.
            String selected = game.run("click" + row(1));
            has(selected, "sound minecraft:ui.loom.select_pattern", "text \"§c+2 corazones\"", "Equipo inicial",
                    "item minecraft:cooked_beef x16", "count 16", "\"Deshacer\"", "\"CONFIRMAR\"");
            lacks(game.run(Game.UNDO), "Equipo inicial");
            // Confirm needs a selection, so the row is clicked again after the undo; confirming
            // closes the screen and tells the player.
            String confirmed = game.run("click" + row(1), Game.CONFIRM);
            has(confirmed, "sound minecraft:entity.player.levelup", "[screen] closed", "[chat Steve] Elegiste la clase §6Guerrero");
        }
    }

    @Test
    void choosingAClassGivesGearBonusesHealthAndRunsItsCommands() throws Exception {
        // The file is written before the game starts, so the folder is not empty and mago is the
        // only class, at row 0.
        Game.writeClass(dir, "mago", """
            {"name": "&5Mago", "commands": ["give %player% minecraft:diamond 2"],
             "attributes": [{"attribute": "minecraft:generic.max_health", "amount": 6}],
             "items": {"0": {"id": "minecraft:stick"}, "39": {"id": "minecraft:leather_helmet"}}}""");
        try (Game game = new Game(dir)) {
            String chosen = game.run("/clase menu", "click" + row(0), Game.CONFIRM);
            has(chosen, "Elegiste la clase §5Mago");
            // The output of the class's give command is not shown to the player.
            lacks(chosen, "Gave");
            // The kit fills slots 0 and 39 before the command runs, so the diamonds land in slot
            // 1; health is 20 plus 6.
            has(game.run("inv"), "slot 0: minecraft:stick x1", "slot 1: minecraft:diamond x2",
                    "slot 39: minecraft:leather_helmet x1", "health 26.0 / 26.0");
        }
    }

    @Test
    void theClassIsStillThePlayersAfterARestart() throws Exception {
        try (Game game = new Game(dir)) {
            game.run("/clase menu", "click" + row(2), Game.CONFIRM);
            game.restart();
            has(game.run("/clase menu"), "Ya elegiste una clase.");
        }
    }

    @Test
    void createMakesAClassFromTheInventoryAndUpdatesAnExistingOne() throws Exception {
        try (Game game = new Game(dir)) {
            // op 2 unlocks crear; an empty inventory is refused before any file is written.
            has(game.run("op 2", "/clase crear Vacía"), "Tu inventario está vacío.");
            assertFalse(Files.exists(dir.resolve("config/clases/vac_a.json")));
            game.run("/give Steve minecraft:diamond 3");
            // The id is the name's slug while the name is saved as typed; one stack of three
            // diamonds counts as one item.
            has(game.run("/clase crear Paladín de Luz"), "Clase creada: palad_n_de_luz (1 objetos)");
            has(Files.readString(dir.resolve("config/clases/palad_n_de_luz.json")), "\"name\": \"Paladín de Luz\"", "minecraft:diamond");
            // An existing id is updated in place: its name and attributes stay while its items
            // become the inventory, hence no sword.
            has(game.run("/clase crear Guerrero"), "Clase actualizada: guerrero");
            String updated = Files.readString(dir.resolve("config/clases/guerrero.json"));
            has(updated, "&6Guerrero", "generic.max_health", "minecraft:diamond");
            lacks(updated, "iron_sword");
        }
    }

    @Test
    void deleteRemovesTheClassAndItsFile() throws Exception {
        try (Game game = new Game(dir)) {
            has(game.run("op 2", "tab /clase borrar g"), "[suggestions] [guerrero]");
            has(game.run("/clase borrar guerrero"), "Clase borrada: guerrero");
            assertFalse(Files.exists(dir.resolve("config/clases/guerrero.json")));
            has(game.run("/clase borrar guerrero"), "No existe la clase guerrero");
        }
    }

    @Test
    void resetClearsTheClassAndShowsTheMenuAgain() throws Exception {
        try (Game game = new Game(dir)) {
            game.run("/clase menu", "click" + row(1), Game.CONFIRM, "op 2", "join Alex");
            has(game.run("/clase reset"), "Clase de Steve reiniciada.", "[screen] ELIGE TU CLASE");
            // Max health is back at the base 20 once the warrior's bonus is removed.
            has(game.run("inv"), "minecraft:generic.max_health 20.0");
            // For another player the menu goes as a payload to their client instead of opening
            // here.
            has(game.run("/clase reset Alex"), "Clase de Alex reiniciada.", "[payload] classselector:open_menu sent to Alex");
        }
    }

    @Test
    void reloadReadsEveryClassFromDisk() throws Exception {
        try (Game game = new Game(dir)) {
            // Written after loading, so only the reload can pick zz up.
            Game.writeClass(dir, "zz", "{\"name\": \"Nueva\"}");
            has(game.run("op 2", "/clase recargar"), "Clases cargadas: [arquero, guerrero, minero, zz]", "Clases recargadas: 4");
        }
    }

    @Test
    void theThemeScreenRecoloursTheMenuAndIsRemembered() throws Exception {
        try (Game game = new Game(dir)) {
            String screen = game.run("/clasetema", "render");
            // The current theme's button is drawn grey and the others white.
            has(screen, "[screen] Tema del menú de clases", "text \"Oscuro\" 222,89 #FFA0A0A0", "text \"Océano\" 222,113 #FFFFFFFF", "\"Done\"");
            has(game.run("click 240 115"), "text \"Oscuro\" 222,89 #FFFFFFFF", "text \"Océano\" 222,113 #FFA0A0A0");
            has(game.run("click 240 195"), "[screen] closed");
            game.restart();
            // After a restart the title uses OCEAN's bright colour, so the choice was saved to and
            // read back from the config folder.
            has(game.run("/clase menu", "render"), "text \"ELIGE TU CLASE\" 89,21 " + hex(Theme.OCEAN.bright));
        }
    }

    @Test
    void modMenuOpensTheThemeScreenOverItsOwn() throws Exception {
        try (Game game = new Game(dir)) {
            has(game.run("modmenu"), "[screen] Mods\n[screen] Tema del menú de clases");
            // Done returns to the Mods screen instead of closing both.
            has(game.run("click 240 195"), "[screen] Mods");
        }
    }
}
