// Stand-in for Minecraft 1.21.1's PacketCodecs (class_9135): a string is its length and UTF-8
// bytes; a compound travels as its JSON text.
package net.minecraft;

import com.google.gson.JsonParser;
import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public interface class_9135 {
    class_9139<ByteBuf, String> field_48554 = new class_9139<>() {
        @Override
        public String decode(ByteBuf buf) {
            return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        }
    };

    class_9139<ByteBuf, class_2487> field_48556 = field_48554.method_56432(
            json -> (class_2487) class_2509.field_11560.fromJson(JsonParser.parseString(json)), class_2487::method_10714);
}
