/*
 * Gson model for a "genres" array, read into CastMember objects that carry only id and name; the
 * list stays null when the key is missing.
 */
package cast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The genres of series as the player's genre spinner lists them (the API sends them in the same
 * shape as a cast list: id and name).
 */
public class CastResponse {

    @Expose
    @SerializedName("genres")
    private List<CastMember> items;

    public List<CastMember> getItems() {
        return items;
    }
}
