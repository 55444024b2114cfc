/*
 * Connects the shared class-selector code to Fabric on the server side. onInitialize fills
 * Platform's hooks and registers both payload types. It routes each incoming SelectPayload to
 * MenuLogic.onSelect with the sending player, runs ServerHooks at server start and after every
 * tick, and registers ClassCommands with each dispatcher Fabric supplies.
 */
package com.example.classselector.fabric;

import com.example.classselector.ClassCommands;
import com.example.classselector.MenuLogic;
import com.example.classselector.Platform;
import com.example.classselector.ServerHooks;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

/** Fabric entrypoint: payloads, commands and server hooks. */
public class ClassSelectorFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        Platform.configDirSupplier = () -> FabricLoader.getInstance().getConfigDir();

        // Payload registrations
        PayloadTypeRegistry.playS2C().register(OpenMenuPayload.TYPE, OpenMenuPayload.CODEC);
        // Both types are registered before the receiver and the sendMenu hook below use them,
        // since each codec turns its payload to and from bytes.
        PayloadTypeRegistry.playC2S().register(SelectPayload.TYPE, SelectPayload.CODEC);

        Platform.sendMenu = (player, data) ->
                ServerPlayNetworking.send(player, new OpenMenuPayload(data));

        // Selections are handled on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(SelectPayload.TYPE, (payload, context) -> {
            // Queues onSelect on the server rather than calling it inside the receiver callback.
            context.server().execute(() -> MenuLogic.onSelect(context.player(), payload.id()));
        });

        // Lifecycle: server start and per-player tick hooks.
        ServerLifecycleEvents.SERVER_STARTING.register(ServerHooks::onServerStarting);
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // At each tick end, every element of this list is visited in order.
            for (class_3222 p : server.method_3760().method_14571()) {
                ServerHooks.onPlayerTick(p);
            }
        });

        // environment is ignored, so the commands are registered in every environment.
        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> ClassCommands.register(dispatcher));
    }
}
