/*
 * Gson maps "results" to the movie list and "total_pages" to the page count. A missing "results"
 * leaves getMovies null, and a missing "total_pages" leaves the count at 0.
 */
package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * A page of movies of the metadata API, with the number of pages.
 */
public class MovieResponse {

    @Expose
    @SerializedName("results")
    private List<MediaItem2> results;
    @Expose
    @SerializedName("total_pages")
    private int totalPages;

    public List<MediaItem2> getMovies() {
        return results;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
