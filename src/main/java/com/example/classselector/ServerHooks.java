package com.example.classselector;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class ServerHooks {

    /** Delay before showing the menu to a newly joined player with no class. */
    private static final int OPEN_DELAY_TICKS = 40;

    private ServerHooks() {}

    public static void onServerStarting(MinecraftServer server) {
        ClassManager.load(server.method_30611());
    }

    public static void onPlayerTick(class_3222 player) {
        // Matches a single tick value, so the menu is offered once rather than every tick.
        if (player.field_6012 != OPEN_DELAY_TICKS) return;
        // Players who already have a class never see the menu automatically.
        if (!ClassStore.classOf(player).isEmpty()) return;
        MenuLogic.openMenu(player);
    }
}
