// Stand-in for Minecraft 1.21.1's DrawContext (class_332): prints each call as a line.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return text(text.getString(), x, y, color);
    }

    public int method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        return text(text.text(), x, y, color);
    }

    public void method_51427(class_1799 item, int x, int y) {
        System.out.printf("item %s %d,%d%n", item, x, y);
    }

    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        if (stack.count > 1) System.out.printf("count %d %d,%d%n", stack.count, x, y);
    }

    private int text(String text, int x, int y, int color) {
        System.out.printf("text \"%s\" %d,%d #%08X%n", text, x, y, color);
        return x + class_327.width(text);
    }
}
