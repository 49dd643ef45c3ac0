/*
 * Gson model that reads a response's "genres" array as CastMember objects. getItems returns the
 * parsed list, which is null when the key is absent.
 */
package catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import cast.CastMember;

/**
 * The genres of animes as the player's genre spinner lists them (id and name, in the cast list
 * shape).
 */
public class CastMemberList {

    @Expose
    @SerializedName("genres")
    private List<CastMember> items;

    public List<CastMember> getItems() {
        return items;
    }
}
