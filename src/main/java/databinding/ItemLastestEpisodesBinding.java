/*
 * Wraps one item_lastest_episodes card: inflate() builds the view and optionally adds it to the
 * parent, and the private constructor resolves the image, title, rating views and play button by
 * id into final fields that a list holder reuses on every bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmerix.R;

/**
 * Binding of a latest-episodes card (layout item_lastest_episodes): the still image, the title,
 * the rating bar and text, and the play button. Each view is a final field, set once.
 */
public final class ItemLastestEpisodesBinding {

    public final FrameLayout container;

    public final CardView card;

    public final ImageView image;

    public final TextView title;

    public final RatingBar ratingBar;

    public final TextView ratingText;

    public final ImageButton playButton;

    private ItemLastestEpisodesBinding(FrameLayout root) {
        this.container = root;
        this.card = root.findViewById(R.id.latest_episode_card);
        this.image = root.findViewById(R.id.latest_episode_image);
        this.title = root.findViewById(R.id.latest_episode_title);
        this.ratingBar = root.findViewById(R.id.latest_episode_rating_bar);
        this.ratingText = root.findViewById(R.id.latest_episode_rating_text);
        this.playButton = root.findViewById(R.id.latest_episode_play);
    }

    public static ItemLastestEpisodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can create matching LayoutParams; attaching is
        // done by hand below.
        View view = inflater.inflate(R.layout.item_lastest_episodes, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it;
            // a RecyclerView row has to pass false, because the RecyclerView adds rows itself.
            parent.addView(view);
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new ItemLastestEpisodesBinding((FrameLayout) view);
    }

    public View getRoot() {
        return container;
    }
}
