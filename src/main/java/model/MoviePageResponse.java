/*
 * Gson fills the list from the results key; getResults returns null when that key is absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * A page of movies of the catalogue.
 */
public class MoviePageResponse {

    @Expose
    @SerializedName("results")
    private List<MediaItem2> results;

    public List<MediaItem2> getResults() {
        return results;
    }
}
