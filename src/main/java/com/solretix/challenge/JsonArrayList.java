/*
 * Stores JSON array elements in an ArrayList and renders them as JSON text. Each rendering path
 * writes '[', the elements separated by commas, and ']'. Null elements become the literal null,
 * and every other element goes to JsonUtil.writeValue with the chosen options. toJson,
 * toJsonCompact and toString build a new string through serializeList, while writeTo and appendTo
 * append into a caller's StringBuilder.
 */
package com.solretix.challenge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class JsonArrayList extends ArrayList<Object> implements JsonValue, JsonArray, List<Object> {

    public static String serializeList(List<? extends Object> list, JsonOptions options) {
        StringBuilder builder = new StringBuilder();
        try {
            JsonOptions standard = JsonOptions.STANDARD;
            ((Appendable) builder).append('[');
            // The flag puts a comma before every element except the first, so an empty list gives
            // [] and two nulls give [null,null].
            boolean firstItem = true;
            for (Object item : list) {
                if (firstItem) {
                    firstItem = false;
                } else {
                    ((Appendable) builder).append(',');
                }
                if (item == null) {
                    ((Appendable) builder).append("null");
                    continue;
                }
                JsonUtil.writeValue(item, builder, options);
            }
            ((Appendable) builder).append(']');
        } catch (IOException ex) {
            // A StringBuilder does not fail on append.
        }
        return builder.toString();
    }

    /**
     * Produces the same output as serializeList, but into the caller's builder with the given
     * options. An IOException from writing propagates instead of being caught.
     */
    @Override
    public final void writeTo(StringBuilder builder, JsonOptions options) throws IOException {
        JsonOptions standard = JsonOptions.STANDARD;
        ((Appendable) builder).append('[');
        boolean firstItem = true;
        for (Object item : this) {
            if (firstItem) {
                firstItem = false;
            } else {
                ((Appendable) builder).append(',');
            }
            if (item == null) {
                ((Appendable) builder).append("null");
                continue;
            }
            JsonUtil.writeValue(item, builder, options);
        }
        ((Appendable) builder).append(']');
    }

    /**
     * Works like writeTo, but with JsonUtil.DEFAULT_OPTIONS.
     */
    @Override
    public final void appendTo(StringBuilder builder) throws IOException {
        JsonOptions options = JsonUtil.DEFAULT_OPTIONS;
        JsonOptions standard = JsonOptions.STANDARD;
        ((Appendable) builder).append('[');
        boolean firstItem = true;
        for (Object item : this) {
            if (firstItem) {
                firstItem = false;
            } else {
                ((Appendable) builder).append(',');
            }
            if (item == null) {
                ((Appendable) builder).append("null");
                continue;
            }
            JsonUtil.writeValue(item, builder, options);
        }
        ((Appendable) builder).append(']');
    }

    @Override
    public final String toJson(JsonOptions options) {
        return JsonArrayList.serializeList(this, options);
    }

    /**
     * Uses JsonUtil.DEFAULT_OPTIONS, so its output matches toString.
     */
    @Override
    public final String toJsonCompact() {
        return JsonArrayList.serializeList(this, JsonUtil.DEFAULT_OPTIONS);
    }

    @Override
    public final String toString() {
        return JsonArrayList.serializeList(this, JsonUtil.DEFAULT_OPTIONS);
    }
}
