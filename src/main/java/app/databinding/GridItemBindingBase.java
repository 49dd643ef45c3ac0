/*
 * Abstract holder for a grid tile's views; a subclass finds them and passes them in, and each is
 * kept in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of a title tile in a grid: its card, image, info badge and title.
 */
public abstract class GridItemBindingBase extends ViewDataBinding {
    public final FrameLayout cardView;
    public final GridItemImageView infoSerie;
    public final GridItemImageView itemMovieImage;
    public final TextView movietitle;
    public final ConstraintLayout rootLayout;

    /**
     * infoSerie and itemMovieImage are both GridItemImageViews, so swapping them in a subclass
     * compiles but wires the wrong view.
     */
    public GridItemBindingBase(Object _bindingComponent, View _root, FrameLayout cardView,
            GridItemImageView infoSerie, GridItemImageView itemMovieImage, TextView movietitle,
            ConstraintLayout rootLayout) {
        // No observable fields, so 0 local fields.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.infoSerie = infoSerie;
        this.itemMovieImage = itemMovieImage;
        this.movietitle = movietitle;
        this.rootLayout = rootLayout;
    }
}
