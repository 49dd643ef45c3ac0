/*
 * Converts a season list, held as MediaGroup objects, to JSON text for one column and back,
 * through the shared list type in TYPE.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import media.MediaGroup;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter for the `seasons` column of the animes table: the list is stored as Gson JSON.
 */
public final class SeasonConverter {

    /**
     * The TypeToken subclass keeps the MediaGroup element type at runtime, so fromString rebuilds
     * MediaGroup objects instead of generic maps.
     */
    private static final Type TYPE = new TypeToken<List<MediaGroup>>() { }.getType();

    public static List<MediaGroup> fromString(String value) {
        return new Gson().fromJson(value, TYPE);
    }

    public static String fromList(List<MediaGroup> list) {
        return new Gson().toJson(list);
    }
}
