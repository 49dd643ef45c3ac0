// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer, in
// com.solretix.challenge; the SDK is not served): writes one value as JSON. No network.
package com.solretix.challenge;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class JsonUtil {
    public static final JsonOptions DEFAULT_OPTIONS = JsonOptions.STANDARD;

    public static void writeValue(Object value, StringBuilder builder, JsonOptions options) throws IOException {
        if (value == null) {
            builder.append("null");
        } else if (value instanceof JsonValue) {
            ((JsonValue) value).writeTo(builder, options);
        } else if (value instanceof Number || value instanceof Boolean) {
            builder.append(value);
        } else if (value instanceof List) {
            builder.append(JsonArrayList.serializeList((List<?>) value, options));
        } else if (value instanceof Map) {
            builder.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) builder.append(',');
                first = false;
                writeString(String.valueOf(e.getKey()), builder);
                builder.append(':');
                writeValue(e.getValue(), builder, options);
            }
            builder.append('}');
        } else {
            writeString(value.toString(), builder);
        }
    }

    private static void writeString(String s, StringBuilder builder) {
        builder.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') builder.append('\\').append(c);
            else if (c < 0x20) builder.append(String.format("\\u%04x", (int) c));
            else builder.append(c);
        }
        builder.append('"');
    }
}
