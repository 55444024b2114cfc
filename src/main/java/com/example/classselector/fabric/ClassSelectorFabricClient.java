/*
 * Handles the client side. Each OpenMenuPayload opens ClientMenu with the received data, and the
 * sendSelect hook lets shared code send a chosen id back as a SelectPayload. The client command
 * clasetema opens ThemeScreen.
 */
package com.example.classselector.fabric;

import com.example.classselector.ClientMenu;
import com.example.classselector.Platform;
import com.example.classselector.ThemeScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

/** Fabric client entrypoint: receives the menu and opens the Screen. */
public class ClassSelectorFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(OpenMenuPayload.TYPE, (payload, context) -> {
            // Queued on the client, so ClientMenu.open runs outside the receiver callback.
            context.client().execute(() -> ClientMenu.open(payload.data()));
        });

        // Sends the chosen class id to the server.
        Platform.sendSelect = id -> ClientPlayNetworking.send(new SelectPayload(id));

        // Theme picker: /clasetema opens the theme screen.
        ClientCommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess) -> dispatcher.register(
                        ClientCommandManager.literal("clasetema")
                                .executes(ctx -> {
                                    class_310 mc = class_310.method_1551();
                                    // The screen is set through execute, so it is queued rather
                                    // than set while the command is still running. null is passed
                                    // where Mod Menu's factory passes its parent screen.
                                    mc.execute(() -> mc.method_1507(new ThemeScreen(null)));
                                    // Brigadier counts 1 as one successful execution.
                                    return 1;
                                })));
    }
}
