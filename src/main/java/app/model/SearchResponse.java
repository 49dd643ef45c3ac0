/*
 * Gson reads the JSON array under the key search into results; getResults returns null when the
 * key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * The search screen's answer: the titles that match the query.
 */
public class SearchResponse {

    @Expose
    @SerializedName("search")
    private List<MediaItem2> results;

    public List<MediaItem2> getResults() {
        return results;
    }
}
