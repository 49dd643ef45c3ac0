/*
 * Gson fills the list from the response's data key; the list stays null when that key is absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import serie.MediaItem2;

/**
 * A page of titles of one genre.
 */
public class GenrePage {

    @Expose
    @SerializedName("data")
    private List<MediaItem2> data;

    public List<MediaItem2> getData() {
        return data;
    }
}
