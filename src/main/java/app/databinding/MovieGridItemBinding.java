/*
 * Binds a grid item whose ConstraintLayout root holds a FrameLayout, two GridItemImageViews and a
 * title TextView. mapBindings fills five slots, the constructor passes them to the base class, and
 * a single dirty bit tracks whether the empty binding pass is still pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zalmerix.util.GridItemImageView;

public final class MovieGridItemBinding extends GridItemBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 come from these ids and slot 0 is the root; all stay below the 5 given to
        // mapBindings.
        sViewsWithIds.put(com.zalmerix.R.id.cardView, 1);
        sViewsWithIds.put(com.zalmerix.R.id.itemMovieImage, 2);
        sViewsWithIds.put(com.zalmerix.R.id.info_serie, 3);
        sViewsWithIds.put(com.zalmerix.R.id.movietitle, 4);
    }

    public long mDirtyFlags = -1L;

    public MovieGridItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MovieGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are both GridItemImageView, so swapping them still casts. Only their
        // position in this call decides which base-class parameter gets which image.
        super(bindingComponent, root,
                (android.widget.FrameLayout) bindings[1],
                (GridItemImageView) bindings[3],
                (GridItemImageView) bindings[2],
                (android.widget.TextView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit under the lock is the whole pass. hasPendingBindings then returns false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
