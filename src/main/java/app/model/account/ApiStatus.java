/*
 * Gson target for a reply holding an integer status and a message; only the message has a getter.
 */
package app.model.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ApiStatus {
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
