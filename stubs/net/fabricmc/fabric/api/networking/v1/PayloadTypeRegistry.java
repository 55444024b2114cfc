// Stand-in for Fabric API's PayloadTypeRegistry: the codecs by payload id, one table a direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public interface PayloadTypeRegistry<B extends ByteBuf> {
    <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    /**
     * Fabric API's play registries take a RegistryByteBuf; these take a plain ByteBuf.
     */
    static PayloadTypeRegistry<ByteBuf> playS2C() {
        return Table.S2C;
    }

    static PayloadTypeRegistry<ByteBuf> playC2S() {
        return Table.C2S;
    }

    final class Table implements PayloadTypeRegistry<ByteBuf> {
        public static final Table S2C = new Table();
        public static final Table C2S = new Table();

        public final Map<class_2960, class_9139<ByteBuf, class_8710>> codecs = new HashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_8710> class_8710.class_9155<? super ByteBuf, T> register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) {
            // Registering an id a second time replaces its codec in this stub, while Fabric API
            // throws.
            codecs.put(id.comp_2242(), (class_9139<ByteBuf, class_8710>) (class_9139<?, ?>) codec);
            return new class_8710.class_9155<>(id, codec);
        }

        public ByteBuf encode(class_8710 payload) {
            class_9139<ByteBuf, class_8710> codec = codecs.get(payload.method_56479().comp_2242());
            if (codec == null) throw new IllegalArgumentException("Payload type not registered: " + payload.method_56479().comp_2242());
            ByteBuf buf = Unpooled.buffer();
            codec.encode(buf, payload);
            return buf;
        }

        public class_8710 decode(class_2960 id, ByteBuf buf) {
            return codecs.get(id).decode(buf);
        }
    }
}
