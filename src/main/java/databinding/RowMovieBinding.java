/*
 * Wraps one row_movie view: inflate() builds it and optionally adds it to parent, and the
 * constructor resolves the poster and premium badge by id once, so a list holder reads them as
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerix.R;

/**
 * Binding of a title row of the player's movie, anime and series lists (layout row_movie): the
 * poster, the premium badge and the clickable row. Each view is a final field, set once.
 */
public final class RowMovieBinding {

    public final FrameLayout itemLayout;

    public final ImageView moviePoster;

    public final TextView premiumBadge;

    private RowMovieBinding(FrameLayout root) {
        this.itemLayout = root;
        this.moviePoster = root.findViewById(R.id.row_movie_poster);
        this.premiumBadge = root.findViewById(R.id.row_movie_premium);
    }

    public static RowMovieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for LayoutParams only; the layout root must be a FrameLayout for the
        // cast below.
        View view = inflater.inflate(R.layout.row_movie, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(view);
        }
        return new RowMovieBinding((FrameLayout) view);
    }

    public View getRoot() {
        return itemLayout;
    }
}
