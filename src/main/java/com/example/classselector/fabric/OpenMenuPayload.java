/*
 * Carries the class menu's data from server to client as one class_2487 value under the id
 * classselector:open_menu. CODEC writes it with class_9135.field_48556 and rebuilds the record
 * through its constructor.
 */
package com.example.classselector.fabric;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** S2C: server tells the client to open the class menu with this data. */
public record OpenMenuPayload(class_2487 data) implements class_8710 {
    public static final class_8710.class_9154<OpenMenuPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("classselector", "open_menu"));
    public static final class_9139<ByteBuf, OpenMenuPayload> CODEC =
            class_9135.field_48556.method_56432(OpenMenuPayload::new, OpenMenuPayload::data);

    /**
     * Returning TYPE lets the networking layer match this payload to its registered codec.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
