/*
 * Gson target for a response whose "data" array holds the titles. getData returns null when that
 * field is absent from the JSON.
 */
package networkdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * The titles of one network (studio or channel), as the network's page answers them.
 */
public class NetworkList {

    @Expose
    @SerializedName("data")
    private List<MediaItem2> data;

    public List<MediaItem2> getData() {
        return data;
    }
}
