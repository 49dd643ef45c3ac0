/*
 * Converts a ContentState list to JSON text and back, and serves three columns, so all three store
 * the same JSON shape.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import content.ContentState;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter for the `videos`, `downloads` and `substitles` columns of the animes table: the list is stored as Gson JSON.
 */
public final class VideoConverter {

    /**
     * The TypeToken subclass keeps the ContentState element type, which erasure would otherwise
     * drop before Gson parses the list.
     */
    private static final Type TYPE = new TypeToken<List<ContentState>>() { }.getType();

    public static List<ContentState> fromString(String value) {
        return new Gson().fromJson(value, TYPE);
    }

    /**
     * Gson writes a null list as the text null, and fromString reads that back as null, so a
     * missing list stays missing after a round trip.
     */
    public static String fromList(List<ContentState> list) {
        return new Gson().toJson(list);
    }
}
