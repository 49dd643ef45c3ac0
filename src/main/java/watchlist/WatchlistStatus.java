/*
 * Gson model of a single status field.
 */
package watchlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a title is on the user's list (getUserStatus): status 1 when it is, else 0.
 */
public class WatchlistStatus {

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * Any value other than 1, including 0 when the field is absent, reads as not in the list.
     */
    public boolean isInList() {
        return status == 1;
    }
}
