/*
 * Gson model of one result node: a URL, dimension and size strings, and a map of further nested
 * results keyed by name. Only the URL has a getter.
 */
package app.extractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ApiResult {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    @SerializedName("dimension")
    @Expose
    private String dimension;

    @SerializedName("result")
    @Expose
    private Map<String, ApiResult> result;

    @SerializedName("size")
    @Expose
    private String size;
}
