/*
 * Carries one picked id string from client to server under the id classselector:select_class.
 * CODEC writes it with class_9135.field_48554 and reads it back through the record constructor.
 */
package com.example.classselector.fabric;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** C2S: client tells the server which menu item was picked. */
public record SelectPayload(String id) implements class_8710 {
    public static final class_8710.class_9154<SelectPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("classselector", "select_class"));
    public static final class_9139<ByteBuf, SelectPayload> CODEC =
            class_9135.field_48554.method_56432(SelectPayload::new, SelectPayload::id);

    /**
     * Returning TYPE ties each instance to the codec registered for it.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
