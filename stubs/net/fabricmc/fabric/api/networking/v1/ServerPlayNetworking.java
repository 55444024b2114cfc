// Stand-in for Fabric API's ServerPlayNetworking: payloads go to this client's queue, or are printed
// for a player with no client.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        ByteBuf buf = PayloadTypeRegistry.Table.S2C.encode(payload);
        class_310 client = class_310.method_1551();
        if (client.connection != player) {
            System.out.println("[payload] " + id + " sent to " + player.method_7334().getName());
            return;
        }
        // Fabric API would write to the player's connection; here the decoded payload runs on this
        // one client's queue.
        client.execute(() -> ClientPlayNetworking.receive(client, PayloadTypeRegistry.Table.S2C.decode(id, buf)));
    }

    // Hands a payload that the player's client sent to its receiver.
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) handler.receive(payload, new Received(player.method_5682(), player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also has a response sender; this one has only the server and the
     * player.
     */
    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }

    private record Received(MinecraftServer server, class_3222 player) implements Context {}
}
