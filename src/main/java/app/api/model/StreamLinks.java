/*
 * Gson model whose only field maps the JSON key "360" to a QualityUrls object.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class StreamLinks {

    @SerializedName("360")
    @Expose
    private QualityUrls link360;

    public StreamLinks() {
    }
}
