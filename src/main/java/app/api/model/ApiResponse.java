/*
 * Gson model for a response envelope with a status code, a message and one StreamItem under data;
 * only data can be read, through its getter.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class ApiResponse {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private StreamItem data;

    public ApiResponse() {
    }

    public final StreamItem getData() {
        return data;
    }

}
