// Stand-in for DataFixerUpper's Codec: values are written to and read from Gson's JSON tree, and the
// ops convert that tree to their own format.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.Optional;

public interface Codec<A> {
    Optional<JsonElement> write(A value);

    Optional<A> read(JsonElement json);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        Optional<T> encoded = write(input).map(ops::fromJson);
        return () -> encoded;
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        Optional<A> decoded = read(ops.toJson(input));
        return () -> decoded;
    }
}
