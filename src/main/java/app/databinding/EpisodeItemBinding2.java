/*
 * Wraps one inflated movie-list row and resolves each view once by id in the private constructor,
 * so adapters read fields instead of calling findViewById on every bind. Several views are exposed
 * under two names, and each pair is the same object, so a change made through either name shows in
 * both. Only inflate creates instances.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalmerix.R;

/**
 * Binding of a movie card (layout item_movie_list): poster, label, the new and premium badges,
 * title, description and rating. The episode list reads the same views as posterImage,
 * labelText, premiumBadge, titleText, infoText, ratingBar and itemLayout.
 */
public final class EpisodeItemBinding2 {

    public final FrameLayout root;

    public final FrameLayout itemLayout;

    public final ImageView poster;

    public final ImageView posterImage;

    public final TextView label;

    public final TextView labelText;

    public final TextView badge;

    public final TextView premium;

    public final TextView premiumBadge;

    public final TextView title;

    public final TextView titleText;

    public final TextView description;

    public final TextView infoText;

    public final RatingBar rating;

    public final RatingBar ratingBar;

    public final TextView ratingText;

    /**
     * findViewById returns null for an id missing from the layout, and that null then also fills
     * the alias.
     */
    private EpisodeItemBinding2(FrameLayout root) {
        this.root = root;
        this.itemLayout = root;
        this.poster = root.findViewById(R.id.movie_list_poster);
        this.posterImage = this.poster;
        this.label = root.findViewById(R.id.movie_list_label);
        this.labelText = this.label;
        this.badge = root.findViewById(R.id.movie_list_badge);
        this.premium = root.findViewById(R.id.movie_list_premium);
        this.premiumBadge = this.premium;
        this.title = root.findViewById(R.id.movie_list_title);
        this.titleText = this.title;
        this.description = root.findViewById(R.id.movie_list_description);
        this.infoText = this.description;
        // rating and ratingBar share one RatingBar, while ratingText and badge get no second name.
        this.rating = root.findViewById(R.id.movie_list_rating_bar);
        this.ratingBar = this.rating;
        this.ratingText = root.findViewById(R.id.movie_list_rating_text);
    }

    /** Inflated without attaching; the RecyclerView attaches the row itself. */
    public static EpisodeItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast needs the layout's root to be a FrameLayout; passing parent only supplies its
        // layout params.
        return new EpisodeItemBinding2((FrameLayout) inflater.inflate(R.layout.item_movie_list, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
