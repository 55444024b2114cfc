/*
 * Holds the loaded classes in memory, keyed by id, and keeps them in step with one JSON file per
 * class. load clears the map and refills it from the folder in sorted file-name order, writing
 * three example files when no JSON file exists. save and delete write or remove one file, and a
 * caller such as create must call put after a successful save for the change to show in memory.
 * Item stacks go through a registry-aware codec, so load and save both need the server's
 * registries.
 */
package com.example.classselector;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.class_1799;
import net.minecraft.class_6903;
import net.minecraft.class_7225;

/**
 * Server registry of classes, loaded from JSON files at config/clases/<id>.json.
 * Items are read and written in their normal item JSON ({id, count, components}).
 */
public final class ClassManager {

    /**
     * The map keeps insertion order, so all and ids follow sorted file order after a load. put
     * with a new id appends it at the end, while an existing id keeps its position.
     */
    private static final Map<String, ClassDef> CLASSES = new LinkedHashMap<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private ClassManager() {}

    public static Path dir() {
        return Platform.configDir().resolve("clases");
    }

    public static Collection<ClassDef> all() {
        // This is a live view of the map, not a copy, so a later put, delete or load changes what
        // callers see.
        return CLASSES.values();
    }

    public static ClassDef get(String id) {
        return CLASSES.get(id);
    }

    public static void put(ClassDef def) {
        CLASSES.put(def.id, def);
    }

    /** Slug from a name: "Paladín de Luz" -> "palad_n_de_luz" (runs of other characters become _). */
    public static String slug(String name) {
        // Lower-cases the name, turns each run of characters outside a-z, 0-9 and _ into one
        // underscore, then strips underscores at both ends. A name with none of those characters,
        // such as ***, becomes _, then empty, and so gives clase.
        String s = name.toLowerCase(Locale.ROOT)
            .replaceAll("[^a-z0-9_]+", "_")
            .replaceAll("^_+|_+$", "");
        return s.isEmpty() ? "clase" : s;
    }

    /** (Re)loads the folder, writing example classes if it has no JSON files. */
    public static void load(class_7225.class_7874 regs) {
        // The map is cleared first, so if the folder cannot be read the registry ends up empty
        // rather than keeping the old classes.
        CLASSES.clear();
        try {
            Files.createDirectories(dir());
            boolean empty;
            try (Stream<Path> ls = Files.list(dir())) {
                // Examples are written only when no .json file exists; other files in the folder
                // do not count.
                empty = ls.noneMatch(p -> p.toString().endsWith(".json"));
            }
            if (empty) writeExamples();

            class_6903<JsonElement> ops = class_6903.method_46632(JsonOps.INSTANCE, regs);
            try (Stream<Path> ls = Files.list(dir())) {
                for (Path p : ls.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                    try {
                        String fileName = p.getFileName().toString();
                        // The id is the file name minus the five characters of .json, and any id
                        // inside the JSON is not read.
                        String id = fileName.substring(0, fileName.length() - 5);
                        JsonObject obj = JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
                        ClassDef def = parse(id, obj, ops);
                        CLASSES.put(def.id, def);
                    } catch (Exception ex) {
                        System.err.println("[Clases] Error leyendo " + p.getFileName() + ": " + ex);
                    }
                }
            }
        } catch (IOException ex) {
            System.err.println("[Clases] No se pudo leer la carpeta de clases: " + ex);
        }
        System.out.println("[Clases] Clases cargadas: " + CLASSES.keySet());
    }

    private static ClassDef parse(String id, JsonObject o, class_6903<JsonElement> ops) {
        ClassDef d = new ClassDef(id);
        // Absent keys leave the ClassDef defaults: the name falls back to the id and the lists
        // stay empty.
        if (o.has("name")) d.name = o.get("name").getAsString();
        if (o.has("description")) d.description = o.get("description").getAsString();
        if (o.has("stats")) {
            for (JsonElement e : o.getAsJsonArray("stats")) d.stats.add(e.getAsString());
        }
        if (o.has("commands")) {
            for (JsonElement e : o.getAsJsonArray("commands")) d.commands.add(e.getAsString());
        }
        if (o.has("attributes")) {
            for (JsonElement e : o.getAsJsonArray("attributes")) {
                JsonObject at = e.getAsJsonObject();
                // An attribute without operation defaults to add_value, the same fallback apply
                // uses for an unknown operation name.
                d.attributes.add(new ClassDef.Attr(
                    at.get("attribute").getAsString(),
                    at.get("amount").getAsDouble(),
                    at.has("operation") ? at.get("operation").getAsString() : "add_value"));
            }
        }
        if (o.has("items")) {
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("items").entrySet()) {
                // An item that fails to decode is logged and skipped while the rest of the class
                // still loads; a slot key that is not an integer throws instead and drops the
                // whole file.
                Optional<class_1799> stack = class_1799.field_24671.parse(ops, e.getValue()).result();
                if (stack.isPresent()) d.items.put(Integer.parseInt(e.getKey()), stack.get());
                else System.err.println("[Clases] Objeto inválido en " + id + " (ranura " + e.getKey() + ")");
            }
        }
        return d;
    }

    /** Writes the class to config/clases/<id>.json in the same format parse reads. */
    public static void save(ClassDef def, class_7225.class_7874 regs) throws IOException {
        // Every field is written, even when empty, so a saved file has all the keys parse looks
        // for.
        class_6903<JsonElement> ops = class_6903.method_46632(JsonOps.INSTANCE, regs);
        JsonObject o = new JsonObject();
        o.addProperty("name", def.name);
        o.addProperty("description", def.description);
        JsonArray stats = new JsonArray();
        def.stats.forEach(stats::add);
        o.add("stats", stats);
        JsonArray attrs = new JsonArray();
        for (ClassDef.Attr at : def.attributes) {
            JsonObject ao = new JsonObject();
            ao.addProperty("attribute", at.attribute());
            ao.addProperty("amount", at.amount());
            ao.addProperty("operation", at.operation());
            attrs.add(ao);
        }
        o.add("attributes", attrs);
        JsonArray cmds = new JsonArray();
        def.commands.forEach(cmds::add);
        o.add("commands", cmds);
        JsonObject items = new JsonObject();
        for (Map.Entry<Integer, class_1799> e : def.items.entrySet()) {
            // A stack that fails to encode is left out of the file without a message, so it is
            // missing after the next load.
            class_1799.field_24671.encodeStart(ops, e.getValue()).result()
                .ifPresent(json -> items.add(String.valueOf(e.getKey()), json));
        }
        o.add("items", items);
        Files.createDirectories(dir());
        // The whole file is overwritten, so hand edits made since the last load, such as a changed
        // description, are lost when create updates the class.
        Files.writeString(dir().resolve(def.id + ".json"), GSON.toJson(o), StandardCharsets.UTF_8);
    }

    /** Removes the class from memory and disk. */
    public static boolean delete(String id) throws IOException {
        if (!CLASSES.containsKey(id)) return false;
        // The class stays in memory when its file can't be removed, as a reload would bring it back.
        Files.deleteIfExists(dir().resolve(id + ".json"));
        // A missing file is not an error: deleteIfExists returns normally, the class is still
        // removed, and the call returns true.
        CLASSES.remove(id);
        return true;
    }

    // ---------------------------------------------------------------- examples on first run

    private static void writeExamples() throws IOException {
        // Each example uses the slot numbering of ClassDef, for example 36 to 39 for boots up to
        // helmet and 40 for the shield in the offhand.
        write("guerrero", """
            {
              "name": "&6Guerrero",
              "description": "Combatiente cuerpo a cuerpo con armadura pesada.",
              "stats": ["&c+2 corazones", "&7Espada y armadura de hierro"],
              "attributes": [{"attribute": "minecraft:generic.max_health", "amount": 4.0, "operation": "add_value"}],
              "commands": [],
              "items": {
                "0": {"id": "minecraft:iron_sword"},
                "1": {"id": "minecraft:cooked_beef", "count": 16},
                "36": {"id": "minecraft:iron_boots"},
                "37": {"id": "minecraft:iron_leggings"},
                "38": {"id": "minecraft:iron_chestplate"},
                "39": {"id": "minecraft:iron_helmet"},
                "40": {"id": "minecraft:shield"}
              }
            }
            """);
        write("arquero", """
            {
              "name": "&aArquero",
              "description": "Rápido y letal a distancia.",
              "stats": ["&a+10% velocidad", "&7Arco y 64 flechas"],
              "attributes": [{"attribute": "minecraft:generic.movement_speed", "amount": 0.1, "operation": "add_multiplied_base"}],
              "commands": [],
              "items": {
                "0": {"id": "minecraft:bow"},
                "1": {"id": "minecraft:arrow", "count": 64},
                "2": {"id": "minecraft:cooked_chicken", "count": 16},
                "38": {"id": "minecraft:leather_chestplate"}
              }
            }
            """);
        write("minero", """
            {
              "name": "&eMinero",
              "description": "Experto en excavar y encontrar minerales.",
              "stats": ["&e+25% velocidad al picar", "&7Herramientas de hierro"],
              "attributes": [{"attribute": "minecraft:player.block_break_speed", "amount": 0.25, "operation": "add_multiplied_base"}],
              "commands": [],
              "items": {
                "0": {"id": "minecraft:iron_pickaxe"},
                "1": {"id": "minecraft:iron_shovel"},
                "2": {"id": "minecraft:iron_axe"},
                "3": {"id": "minecraft:torch", "count": 32},
                "4": {"id": "minecraft:bread", "count": 16},
                "39": {"id": "minecraft:iron_helmet"}
              }
            }
            """);
    }

    private static void write(String id, String json) throws IOException {
        // An existing file of the same name is overwritten; writeExamples reaches this only when
        // the folder has no JSON files.
        Files.writeString(dir().resolve(id + ".json"), json, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- name formatting

    /** &color codes to Minecraft codes for display (&6 gold -> §6). */
    public static String colors(String s) {
        // Only an & followed by a digit, a to f, k to o or r, in either case, is converted; for
        // example, &6Guerrero becomes §6Guerrero, while a sequence such as &z stays as it is.
        return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
    }

    public static List<String> ids() {
        // Returns an unmodifiable snapshot, so later changes to the map do not affect the returned
        // list.
        return List.copyOf(CLASSES.keySet());
    }
}
