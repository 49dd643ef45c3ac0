/*
 * Converts a genre list to JSON text for a single column and back, with writing and reading
 * sharing the list type in TYPE.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import genre.Genre;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter for the `genres` column of the animes table: the list is stored as Gson JSON.
 */
public final class GenreConverter {

    /**
     * Capturing List<Genre> through a TypeToken subclass lets Gson rebuild Genre objects; a raw
     * List would come back holding maps.
     */
    private static final Type TYPE = new TypeToken<List<Genre>>() { }.getType();

    public static List<Genre> fromString(String value) {
        return new Gson().fromJson(value, TYPE);
    }

    public static String fromList(List<Genre> list) {
        return new Gson().toJson(list);
    }
}
