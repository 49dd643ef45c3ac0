/*
 * Converts a cast list to JSON text for a single column and back, both directions using the one
 * list type held in TYPE.
 */
package converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cast.CastMember;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room type converter for the `cast` column of the animes table: the list is stored as Gson JSON.
 */
public final class CastConverter {

    /**
     * The anonymous TypeToken subclass keeps the CastMember element type, which erasure would
     * drop, so Gson builds CastMember objects rather than maps.
     */
    private static final Type TYPE = new TypeToken<List<CastMember>>() { }.getType();

    public static List<CastMember> fromString(String value) {
        return new Gson().fromJson(value, TYPE);
    }

    public static String fromList(List<CastMember> list) {
        return new Gson().toJson(list);
    }
}
