/*
 * Gson model of a JSON reply with a status code, a message, a poster, a server time, one nested
 * result and a sources list; only the result has a getter.
 */
package app.extractor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("server_time")
    @Expose
    private String serverTime;
    @SerializedName("result")
    @Expose
    private ApiResult result;
    /**
     * The list is typed as Object, so Gson fills it with generic JSON values rather than a
     * specific class.
     */
    @SerializedName("sources")
    @Expose
    private List<Object> sources = null;

    public ApiResult getResult() {
        return result;
    }
}
