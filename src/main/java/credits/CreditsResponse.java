/*
 * Carries the cast list parsed from a credits payload.
 */
package credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import cast.CastMember;

/**
 * A title's credits as the details screen loads them: the cast members.
 */
public class CreditsResponse {

    /**
     * Stays null when the payload has no cast key, so callers get null rather than an empty list.
     */
    @Expose
    @SerializedName("cast")
    private List<CastMember> cast;

    public List<CastMember> getCast() {
        return cast;
    }
}
