/*
 * Lets the user pick the menu colour theme, then returns to the screen that opened it. build
 * stacks one button per Theme value, 24 pixels apart from mid-height minus 52, disables the button
 * of the current theme and adds a Done button 8 pixels below the stack. Pressing a theme stores it
 * and rebuilds, so the disabled button moves to the new choice. Render draws the title above the
 * stack.
 */
package com.example.classselector;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/** Client-only screen to pick the menu color theme. */
public class ThemeScreen extends class_437 {

    private final class_437 parent;

    public ThemeScreen(class_437 parent) {
        super(class_2561.method_43471("classselector.theme.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        build();
    }

    private void build() {
        method_37067();
        int y = this.field_22790 / 2 - 52;
        for (Theme t : Theme.values()) {
            class_4185 b = class_4185.method_46430(
                            class_2561.method_43471("classselector.theme." + t.name().toLowerCase()),
                            btn -> {
                                ClientTheme.set(t);
                                build();
                            })
                    .method_46434(this.field_22789 / 2 - 70, y, 140, 20)
                    .method_46431();
            // The active theme's button is disabled, which marks the current choice and stops it
            // being picked again.
            b.field_22763 = t != ClientTheme.get();
            method_37063(b);
            y += 24;
        }
        method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), btn -> method_25419())
                .method_46434(this.field_22789 / 2 - 70, y + 8, 140, 20)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);
        g.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 76, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // Closing shows the parent screen again rather than leaving the screen empty.
        this.field_22787.method_1507(parent);
    }
}
