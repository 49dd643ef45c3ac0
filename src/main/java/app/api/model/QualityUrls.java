/*
 * Gson model mapping the JSON keys "unknown 0" and "und" to two link strings; no getter reads
 * them.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class QualityUrls {

    @SerializedName("unknown 0")
    @Expose
    private String unknownLink;
    @SerializedName("und")
    @Expose
    private String undLink;

    public QualityUrls() {
    }

}
