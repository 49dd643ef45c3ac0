/*
 * Gson fills comments from the answer's "comments" array; getComments returns null when that array
 * is missing, not an empty list.
 */
package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import comments.CommentResponse;

/**
 * A page of a title's comments.
 */
public class CommentsList {

    @Expose
    @SerializedName("comments")
    private List<CommentResponse> comments;

    public List<CommentResponse> getComments() {
        return comments;
    }
}
