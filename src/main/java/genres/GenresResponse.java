package genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import cast.CastMember;

/**
 * The genres of movies as the player's genre spinner lists them (id and name, in the cast list
 * shape).
 */
public class GenresResponse {

    @Expose
    @SerializedName("genres")
    private List<CastMember> genres;

    public List<CastMember> getGenres() {
        return genres;
    }
}
