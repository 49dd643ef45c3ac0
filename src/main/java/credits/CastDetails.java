/*
 * Holds one person's Facebook id, parsed from the facebook_id JSON key, and derives their page
 * link from it.
 */
package credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The external ids of a cast member, as the person's details carry them: its Facebook page id.
 */
public class CastDetails {

    @Expose
    @SerializedName("facebook_id")
    private String facebookId;

    public String getFacebookId() {
        return facebookId;
    }

    /** The member's Facebook page, or null when it has none. */
    public String getFacebookLink() {
        // A null or empty id both count as absent; any other id is appended to the page base.
        return facebookId == null || facebookId.isEmpty() ? null : "https://www.facebook.com/" + facebookId;
    }
}
