package com.example.classselector;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** The game started as a user starts it, in its own folder, with what it prints captured. */
final class Game implements AutoCloseable {
    // The menu at the client's 480x270: rows 24 apart from y 41; the panel's buttons at y 229-247.
    static final String CONFIRM = "click 300 235";
    static final String UNDO = "click 240 235";
    static final String PREVIOUS = "click 110 240";
    static final String NEXT = "click 170 240";

    private final Path dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private final PrintStream stderr = System.err;
    private Main main;

    Game(Path dir) throws Exception {
        this.dir = dir;
        PrintStream capture = new PrintStream(out, true, StandardCharsets.UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        main = new Main(dir, "Steve");
    }

    /** The point of the menu's row i, for "click" or "hover". */
    static String row(int i) {
        return " 100 " + (45 + 24 * i);
    }

    static void writeClass(Path dir, String id, String json) throws IOException {
        Files.createDirectories(dir.resolve("config/clases"));
        Files.writeString(dir.resolve("config/clases/" + id + ".json"), json);
    }

    static void has(String printed, String... parts) {
        for (String part : parts) assertTrue(printed.contains(part), () -> "no «" + part + "» in:\n" + printed);
    }

    static void lacks(String printed, String... parts) {
        for (String part : parts) assertFalse(printed.contains(part), () -> "«" + part + "» in:\n" + printed);
    }

    static String hex(int color) {
        return String.format("#%08X", color);
    }

    /** Runs the lines as typed and returns what they printed. */
    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) main.run(line);
        return printed();
    }

    /** What was printed since the start or the last run. */
    String printed() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Quits and starts again in the same folder. */
    void restart() throws Exception {
        main.stop();
        out.reset();
        main = new Main(dir, "Steve");
    }

    @Override
    public void close() throws IOException {
        try {
            main.stop();
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
    }
}
