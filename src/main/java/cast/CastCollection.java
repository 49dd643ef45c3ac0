/*
 * Gson model for a response whose "cast" array becomes the members list; the list stays null when
 * the key is missing.
 */
package cast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cast of a title, as the player's cast spinner lists it.
 */
public class CastCollection {

    @Expose
    @SerializedName("cast")
    private List<CastMember> members;

    public List<CastMember> getMembers() {
        return members;
    }
}
