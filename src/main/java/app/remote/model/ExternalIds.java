/*
 * Gson model for a title's identifiers on external sites, read from the JSON keys named in
 * @SerializedName; it declares no accessors.
 */
package app.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExternalIds
{
    /**
     * A boxed Integer, so a missing "id" stays null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer tmdbId;
    @Expose
    @SerializedName("facebook_id")
    private String facebookId;
    @Expose
    @SerializedName("twitter_id")
    private String twitterId;
    @Expose
    @SerializedName("instagram_id")
    private String instagramId;
    @Expose
    @SerializedName("imdb_id")
    private String imdbId;
}
