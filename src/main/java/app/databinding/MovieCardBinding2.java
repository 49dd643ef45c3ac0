/*
 * Binds a layout made of an ImageView and a TextView under a LinearLayout root. A three-slot array
 * from mapBindings feeds the base constructor. A lone dirty bit is all the binding state:
 * invalidateAll sets it and executeBindings clears it, since no view depends on a value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class MovieCardBinding2 extends MovieCardBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 come from these ids and slot 0 is the root; all must stay below the 3
        // passed to mapBindings.
        sViewsWithIds.put(com.zalmerix.R.id.imageMovie, 1);
        sViewsWithIds.put(com.zalmerix.R.id.movieName, 2);
    }

    public long mDirtyFlags = -1L;

    public MovieCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MovieCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
        // Reports every id as handled but stores nothing, so setting a variable has no effect on
        // the views.
        return true;
    }
}
