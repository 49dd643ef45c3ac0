/*
 * Gson model for one stream: quality links, a download link, subtitles, an asset id and a
 * duration. Only dlLink has a getter, and subs stays null when the JSON leaves it out.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public final class StreamItem {

    @SerializedName("streamLinks")
    @Expose
    private StreamLinks streamLinks;
    @SerializedName("dlLink")
    @Expose
    private String dlLink;
    @SerializedName("subs")
    @Expose
    private List<Object> subs = null;
    @SerializedName("assetId")
    @Expose
    private String assetId;
    @SerializedName("duration")
    @Expose
    private Integer duration;

    public StreamItem() {
    }

    public final String getDlLink() {
        return dlLink;
    }
}
