/*
 * Abstract holder for the views of a featured title card. A concrete subclass finds the views and
 * passes them to the constructor, which stores each in a public final field. No observable fields
 * are tracked, so the card's content is set from outside through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of a featured title card: its image and mini poster, title, qualities, rating,
 * release and genres, the premium and live badges, and the play and add-to-list buttons.
 */
public abstract class FeaturedMovieBindingBase extends ViewDataBinding {
    public final TextView playButtonIcon;
    public final LinearLayout playButtonIconLinear;
    public final ImageView addToFavorite;
    public final TextView addToFavoriteText;
    public final Button btnPremuim;
    public final RelativeLayout customAdFeatured;
    public final LinearLayout featutedMainInfo;
    public final GridItemImageView itemMovieImage;
    public final LinearLayout linearAddFavorite;
    public final TextView mgenres;
    public final GridItemImageView miniPoster;
    public final TextView moviePremuim;
    public final TextView movietitle;
    public final TextView qualities;
    /**
     * rootLayout is a field of its own; the binding's root view is passed separately as _root and
     * kept by ViewDataBinding.
     */
    public final FrameLayout rootLayout;
    public final TextView textMovieRelease;
    public final TextView viewIslive;
    public final TextView viewMovieRating;

    /**
     * Eighteen views arrive in a fixed order. The many TextViews, the two GridItemImageViews and
     * the three LinearLayouts share types, so a subclass that swaps two of them still compiles but
     * wires the wrong view.
     */
    public FeaturedMovieBindingBase(Object _bindingComponent, View _root, TextView playButtonIcon,
            LinearLayout playButtonIconLinear, ImageView addToFavorite, TextView addToFavoriteText,
            Button btnPremuim, RelativeLayout customAdFeatured, LinearLayout featutedMainInfo,
            GridItemImageView itemMovieImage, LinearLayout linearAddFavorite, TextView mgenres,
            GridItemImageView miniPoster, TextView moviePremuim, TextView movietitle, TextView qualities,
            FrameLayout rootLayout, TextView textMovieRelease, TextView viewIslive, TextView viewMovieRating) {
        // 0 local fields, because no observable field is registered for this card.
        super(_bindingComponent, _root, 0);
        this.playButtonIcon = playButtonIcon;
        this.playButtonIconLinear = playButtonIconLinear;
        this.addToFavorite = addToFavorite;
        this.addToFavoriteText = addToFavoriteText;
        this.btnPremuim = btnPremuim;
        this.customAdFeatured = customAdFeatured;
        this.featutedMainInfo = featutedMainInfo;
        this.itemMovieImage = itemMovieImage;
        this.linearAddFavorite = linearAddFavorite;
        this.mgenres = mgenres;
        this.miniPoster = miniPoster;
        this.moviePremuim = moviePremuim;
        this.movietitle = movietitle;
        this.qualities = qualities;
        this.rootLayout = rootLayout;
        this.textMovieRelease = textMovieRelease;
        this.viewIslive = viewIslive;
        this.viewMovieRating = viewMovieRating;
    }
}
