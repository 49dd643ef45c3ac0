/*
 * Gson fills the fields from the JSON keys named in SerializedName, and the getters only read
 * them; a missing key leaves 0 or null, so a comment without user_name has a null author.
 */
package comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment of a title or an episode (as the backend answers a post and lists them): its text,
 * its author and when it was written.
 */
public class CommentResponse {

    /**
     * Expose only matters when the Gson instance is built to skip fields without it, and all five
     * fields carry it.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("user_id")
    private int userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public int getUserId() {
        return userId;
    }

    /** The name of the comment's author, which the comment menu compares with the user's. */
    public String getUserName() {
        return userName;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
