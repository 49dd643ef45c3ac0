/*
 * Gson model of a genres answer with one exposed "genres" array. getGenres and getItems both
 * return that same list, raw, so a change made through one shows in the other.
 */
package genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import genre.Genre;

/**
 * The genres the player's browse panels list (the movie, series and anime genre spinners): id
 * and name. The spinners' listeners read each item as a Genre; their observers hold the list
 * under the cast list's element type, so the getters answer it raw.
 */
public class GenresResponse {

    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    public List getGenres() {
        return genres;
    }

    public List getItems() {
        return genres;
    }
}
