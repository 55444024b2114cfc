// Stand-in for Minecraft 1.21.1's PacketCodec (class_9139), for running the mod outside the game.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        class_9139<B, V> inner = this;
        return new class_9139<>() {
            @Override
            public O decode(B buf) {
                return to.apply(inner.decode(buf));
            }

            @Override
            public void encode(B buf, O value) {
                inner.encode(buf, from.apply(value));
            }
        };
    }
}
