/*
 * Gson model of the genres answer: only the exposed "genres" array is read, and getGenres returns
 * that list as it is.
 */
package genre;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The genres of the catalogue, as /api/genres answers them.
 */
public class GenreList {

    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    public List<Genre> getGenres() {
        return genres;
    }
}
