/*
 * A Gson model of one API list response, each field bound to the JSON key in its @SerializedName;
 * keys the response lacks leave their field null, so any getter may return null. Callers pick the
 * getter that matches the list the call returns.
 */
package ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import billing.Plan;
import comments.CommentResponse;
import model.Episode;
import serie.MediaItem2;

/**
 * The API's list answer: the episodes of a season, a title's comments, the related titles, the
 * home rows or the plans, whichever the call sends.
 */
public class AdSlot {

    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes;
    @Expose
    @SerializedName("comments")
    private List<CommentResponse> comments;
    @Expose
    @SerializedName("related")
    private List<MediaItem2> related;
    @Expose
    @SerializedName("latest_episodes")
    private List<MediaItem2> latestEpisodes;
    @Expose
    @SerializedName("featured")
    private List<MediaItem2> featured;
    @Expose
    @SerializedName("latest")
    private List<MediaItem2> latest;
    @Expose
    @SerializedName("plans")
    private List<Plan> plans;

    public List<Episode> getEpisodes() {
        return episodes;
    }

    /**
     * A second name for the episodes list, the same reference as getEpisodes.
     */
    public List<Episode> getItems() {
        return episodes;
    }

    public List<CommentResponse> getComments() {
        return comments;
    }

    public List<MediaItem2> getRelatedSeries() {
        return related;
    }

    /** The latest episodes (home); in a related-titles answer, the related titles. */
    public List<MediaItem2> getEpisodeItems() {
        // Falls back to related when latest_episodes is absent, so one getter serves both a home
        // response and a related-titles response; if both are absent it returns null.
        return latestEpisodes != null ? latestEpisodes : related;
    }

    public List<MediaItem2> getMovieCards() {
        return featured;
    }

    public List<MediaItem2> getMovieRows() {
        return latest;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    /**
     * The titles a movie screen's row under the details lists: the answer's related titles.
     */
    public List<MediaItem2> getAdUnit() {
        // The same list as getRelatedSeries.
        return related;
    }
}
