/*
 * Holds one tmdb id, set through its setter and exposed to Gson under tmdb_id; there is no getter.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A title of the notifications: the one the tapped notification opens.
 */
public class Media {

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }
}
