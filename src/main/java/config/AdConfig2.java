/*
 * Holds two strings that Gson reads from the "link" and "clickThroughUrl" keys, with plain getters
 * and setters. A key missing from the JSON leaves its field null.
 */
package config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ad configuration: the ad tag link and its click-through URL.
 */
public final class AdConfig2 {

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("clickThroughUrl")
    @Expose
    private String clickThroughUrl;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public void setClickThroughUrl(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }
}
