// Stand-in for DataFixerUpper's DynamicOps: a format, converted to and from Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface DynamicOps<T> {
    JsonElement toJson(T value);

    T fromJson(JsonElement json);
}
