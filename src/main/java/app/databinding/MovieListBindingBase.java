/*
 * Holds the root, the empty-list panel and the RecyclerView of the movie list for a subclass that
 * resolves them. The constructor only stores the views. The screen is left to choose between the
 * list and the empty panel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the movie list layout: the root, the "no movies found" panel and the list.
 */
public abstract class MovieListBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final LinearLayout noMoviesFound;

    public final RecyclerView recyclerView;

    /**
     * Subclasses pass the views in this order: root, empty panel, list.
     */
    public MovieListBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout,
            LinearLayout noMoviesFound, RecyclerView recyclerView) {
        // No observable fields, so the local field count is 0.
        super(bindingComponent, root, 0);
        // Each argument is stored as is; nothing here checks for null.
        this.rootLayout = rootLayout;
        this.noMoviesFound = noMoviesFound;
        this.recyclerView = recyclerView;
    }
}
