/*
 * Holds the poster, title and root row of a movie card for a subclass that supplies them. The
 * subclass resolves the views and this constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the movie card layout: the poster, the title and the root row. It has no
 * observable fields.
 */
public abstract class MovieCardBindingBase extends ViewDataBinding {

    public final ImageView imageMovie;

    public final TextView movieName;

    public final LinearLayout rootLayout;

    public MovieCardBindingBase(DataBindingComponent bindingComponent, View root, ImageView imageMovie, TextView movieName, LinearLayout rootLayout) {
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.imageMovie = imageMovie;
        this.movieName = movieName;
        this.rootLayout = rootLayout;
    }
}
