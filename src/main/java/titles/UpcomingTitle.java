/*
 * Gson model of one upcoming title, filled by reflection from the JSON keys named in each
 * @SerializedName and read through getters only.
 */
package titles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A title coming to the catalogue: its poster, name, release date, overview and the slug its
 * reminder links to.
 */
public class UpcomingTitle implements Serializable {

    /**
     * A missing id key leaves 0, and missing text keys leave null, so getters can return either.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("slug")
    private String slug;
    /**
     * The JSON key poster_path fills posterUrl; the value is kept as sent.
     */
    @Expose
    @SerializedName("poster_path")
    private String posterUrl;
    @Expose
    @SerializedName("release_date")
    private String releaseDate;
    @Expose
    @SerializedName("overview")
    private String overview;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getOverview() {
        return overview;
    }
}
