// Stand-in for Fabric API's ClientPlayNetworking: payloads go to the server's queue as sent by this
// client's player.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        ByteBuf buf = PayloadTypeRegistry.Table.C2S.encode(payload);
        class_3222 player = class_310.method_1551().connection;
        // Fabric API's send writes the payload to the network connection. This stub encodes it and
        // then, on the server's thread, decodes it and hands it straight to the server's
        // receivers.
        player.method_5682().execute(() -> ServerPlayNetworking.receive(player, PayloadTypeRegistry.Table.C2S.decode(id, buf)));
    }

    // Hands a payload that the server sent to its receiver.
    @SuppressWarnings("unchecked")
    public static void receive(class_310 client, class_8710 payload) {
        var handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) handler.receive(payload, () -> client);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric API's Context also gives the player and a response sender; this one gives only the
     * client.
     */
    public interface Context {
        class_310 client();
    }
}
