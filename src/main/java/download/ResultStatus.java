/*
 * Gson fills status and message from the "status" and "message" keys; a missing status reads 0 and
 * a missing message null.
 */
package download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The API's answer to an action (add to my list, rate, sign up ...): a status code and a message.
 */
public class ResultStatus {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
