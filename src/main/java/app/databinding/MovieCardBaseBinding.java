/*
 * Stores the views of a title card for a subclass that has already resolved them from the inflated
 * tree. It keeps no flags or variables; all binding work lives in the subclass. Callers read the
 * final fields to fill in the card.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of a title card: image, title, subtitle, rating, the premium badge and the "new
 * episodes" mark. Its subclass passes the root first and the binding component last.
 */
public abstract class MovieCardBaseBinding extends ViewDataBinding {
    public final FrameLayout cardView;
    public final LinearLayout hasNewEpisodes;
    public final RatingBar ratingBar;
    public final TextView moviePremuim;
    public final TextView movietitle;
    public final TextView substitle;
    public final TextView viewMovieRating;
    public final ConstraintLayout rootLayout;
    public final GridItemImageView itemMovieImage;

    public MovieCardBaseBinding(View _root, FrameLayout cardView, LinearLayout hasNewEpisodes,
            RatingBar ratingBar, TextView moviePremuim, TextView movietitle, TextView substitle,
            TextView viewMovieRating, ConstraintLayout rootLayout, GridItemImageView itemMovieImage,
            Object _bindingComponent) {
        // The argument order differs from the base class, which takes the component first and the
        // root second. The 0 means there are no observable fields.
        super(_bindingComponent, _root, 0);
        // Each view is stored exactly as passed, so a null from the subclass stays null in the
        // field.
        this.cardView = cardView;
        this.hasNewEpisodes = hasNewEpisodes;
        this.ratingBar = ratingBar;
        this.moviePremuim = moviePremuim;
        this.movietitle = movietitle;
        this.substitle = substitle;
        this.viewMovieRating = viewMovieRating;
        this.rootLayout = rootLayout;
        this.itemMovieImage = itemMovieImage;
    }
}
