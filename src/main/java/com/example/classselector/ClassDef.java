package com.example.classselector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1799;

/** One class: name, description, stats, gear per slot, attribute modifiers and commands. */
public final class ClassDef {

    /** Attribute modifier ("operation": add_value | add_multiplied_base | add_multiplied_total). */
    public record Attr(String attribute, double amount, String operation) {}

    /**
     * The id is final because it names the JSON file and is part of every attribute modifier id.
     */
    public final String id;                                 // filename without .json
    public String name;                                     // display name, supports &color
    public String description = "";                         // supports &color
    /** List entries, may contain &color. */
    public List<String> stats = new ArrayList<>();
    /** Permanent attribute modifiers (max_health, speed, ...). */
    public List<Attr> attributes = new ArrayList<>();
    /** Commands run as the server on selection (%player% expands). */
    public List<String> commands = new ArrayList<>();
    /** Gear per SERVER slot: 0-8 hotbar, 9-35 inventory, 36-39 boots/legs/chest/head, 40 offhand. */
    public final Map<Integer, class_1799> items = new TreeMap<>();

    /**
     * A new class starts with no items, attributes, commands or stats, and an empty description.
     */
    public ClassDef(String id) {
        this.id = id;
        // Until a name is set, the class displays its id.
        this.name = id;
    }
}
