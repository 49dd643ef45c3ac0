/*
 * Gson model for one download mirror, with each field filled from the JSON key named in its
 * @SerializedName.
 */
package app.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DownloadServer
{
    @Expose
    @SerializedName("server")
    private String serverUrl;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("lang")
    private String language;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * zip is a primitive int, so it reads 0 when the JSON has no "zip" key.
     */
    @Expose
    @SerializedName("zip")
    private int zip;

    public final String getLanguage() {
        return this.language;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getType() {
        return this.type;
    }

    public final int getZip() {
        return this.zip;
    }

    @Override
    public final String toString() {
        // A view that renders items through toString, such as an ArrayAdapter, shows the mirror's
        // language.
        return this.language;
    }

    @Expose
    @SerializedName("name")
    private String mirrorName;
}
