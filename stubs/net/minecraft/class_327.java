// Stand-in for Minecraft 1.21.1's TextRenderer (class_327): 6 px a character, colour codes aside.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            // A word wider than the width stays whole on its own line, while the game's wrapping
            // breaks such a word.
            if (!line.isEmpty() && width(line + " " + word) > width) {
                String done = line;
                lines.add(() -> done);
                line = "";
            }
            line = line.isEmpty() ? word : line + " " + word;
        }
        String last = line;
        if (!last.isEmpty()) lines.add(() -> last);
        return lines;
    }

    public int method_27525(class_5348 text) {
        return width(text.getString());
    }

    public int method_30880(class_5481 text) {
        return width(text.text());
    }

    static int width(String text) {
        return text.replaceAll("§.", "").length() * 6;
    }
}
