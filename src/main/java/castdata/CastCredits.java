/*
 * Gson model whose "cast" array becomes a list of MediaItem2 titles; getCast returns null when the
 * key is missing.
 */
package castdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * A cast member's credits: the titles they played in, as /api/casts/ID/credits answers them.
 */
public class CastCredits {

    @Expose
    @SerializedName("cast")
    private List<MediaItem2> cast;

    public List<MediaItem2> getCast() {
        return cast;
    }
}
