// Stand-in for Minecraft 1.21.1's NbtList (class_2499), for running the mod outside the game.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public class_2487 method_10602(int index) {
        return get(index) instanceof class_2487 compound ? compound : new class_2487();
    }

    @Override
    public String method_10714() {
        return class_2509.field_11560.toJson(this).toString();
    }
}
