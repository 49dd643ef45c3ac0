/*
 * Binds a movie card layout that has no bound expressions. The constructor finds the root and
 * eight views by id, including a GridItemImageView, and hands them to MovieCardBaseBinding. The
 * dirty flag only marks a pending pass, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;
import com.zalmerix.util.GridItemImageView;

public final class MovieCardBinding extends MovieCardBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        // Each id maps to its slot in the array mapBindings fills, and slot 0 is kept for the
        // root.
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.itemMovieImage, 2);
        viewsWithIds.put(R.id.movie_premuim, 3);
        viewsWithIds.put(R.id.substitle, 4);
        viewsWithIds.put(R.id.hasNewEpisodes, 5);
        viewsWithIds.put(R.id.movietitle, 6);
        viewsWithIds.put(R.id.rating_bar, 7);
        viewsWithIds.put(R.id.view_movie_rating, 8);
    }

    public MovieCardBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the base class
    private MovieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, this base constructor takes the root first and the
        // binding component last. The casts follow its parameter order, so, for example, slot 5
        // goes second.
        super(root,
            (FrameLayout) bindings[1],
            (LinearLayout) bindings[5],
            (RatingBar) bindings[7],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[4],
            (TextView) bindings[8],
            (ConstraintLayout) bindings[0],
            (GridItemImageView) bindings[2],
            bindingComponent);
        // The root's lookup tag is cleared once mapBindings is done with it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // One bit is enough because this layout has a single all-or-nothing dirty state.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is written to views. Clearing the flag under the lock is what lets
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
