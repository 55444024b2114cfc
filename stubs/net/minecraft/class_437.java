// Stand-in for Minecraft 1.21.1's Screen (class_437), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_4068> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    // Opens the screen in the client at the given size.
    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_37067();
        method_25426();
    }

    protected void method_25426() {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // A widget is hovered while the mouse is inside it, already while the background draws.
        for (class_4068 child : children) {
            if (child instanceof class_4185 button) button.hovered = button.inside(mouseX, mouseY);
        }
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 child : List.copyOf(children)) child.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0x80101010);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_364 & class_4068> T method_37063(T drawableElement) {
        children.add(drawableElement);
        return drawableElement;
    }

    protected void method_37067() {
        children.clear();
    }

    // A click: the active widget under the mouse plays its down sound and is pressed.
    public void click(int mouseX, int mouseY) {
        for (class_4068 child : List.copyOf(children)) {
            if (child instanceof class_4185 button && button.field_22763 && button.inside(mouseX, mouseY)) {
                button.method_25354(field_22787.method_1483());
                button.press();
                return;
            }
        }
    }
}
