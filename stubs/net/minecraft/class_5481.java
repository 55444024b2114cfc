// Stand-in for Minecraft 1.21.1's OrderedText (class_5481): one wrapped line, kept as its string.
package net.minecraft;

public interface class_5481 {
    String text();
}
