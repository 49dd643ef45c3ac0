/*
 * Holds the views of one item_media_list row, each looked up once by id when the row is inflated,
 * so a view holder reads them as fields instead of searching the tree on every bind. inflate() is
 * the only way to build one and getRoot() returns the FrameLayout row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmerix.R;

/**
 * Binding of a media card of MediaListAdapter (layout item_media_list): poster, label, the
 * new-episodes and new badges, title, name and rating. Each view is a final field, set once.
 */
public final class EpisodeItemBinding {

    public final FrameLayout root;

    public final CardView card;

    public final ImageView poster;

    public final TextView label;

    public final TextView badge;

    public final TextView newBadge;

    public final TextView title;

    public final TextView nameView;

    public final RatingBar ratingBar;

    public final TextView ratingText;

    private EpisodeItemBinding(FrameLayout root) {
        this.root = root;
        // Each lookup runs once; findViewById gives null for an id the row lacks, so such a field
        // stays null rather than failing here.
        this.card = root.findViewById(R.id.media_list_card);
        this.poster = root.findViewById(R.id.media_list_poster);
        this.label = root.findViewById(R.id.media_list_label);
        this.badge = root.findViewById(R.id.media_list_badge);
        this.newBadge = root.findViewById(R.id.media_list_new_badge);
        this.title = root.findViewById(R.id.media_list_title);
        this.nameView = root.findViewById(R.id.media_list_name);
        this.ratingBar = root.findViewById(R.id.media_list_rating_bar);
        this.ratingText = root.findViewById(R.id.media_list_rating_text);
    }

    /** Inflated without attaching; the RecyclerView attaches the row itself. */
    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent lets the inflater build LayoutParams for the row from the parent's type;
        // the cast requires a FrameLayout root in the layout.
        return new EpisodeItemBinding((FrameLayout) inflater.inflate(R.layout.item_media_list, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
