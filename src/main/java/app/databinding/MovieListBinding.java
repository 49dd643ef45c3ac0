/*
 * Binds a list screen with a RecyclerView and an empty-state LinearLayout under a ConstraintLayout
 * root. mapBindings fills four slots by id, and three of them reach the base class. One dirty bit
 * is the only binding state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class MovieListBinding extends MovieListBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is mapped here but only type-checked in the constructor. All slots stay below the
        // 4 passed to mapBindings.
        sViewsWithIds.put(com.zalmerix.R.id.recyclerView, 1);
        sViewsWithIds.put(com.zalmerix.R.id.noMoviesFound, 2);
        sViewsWithIds.put(com.zalmerix.R.id.noResults, 3);
    }

    public long mDirtyFlags = -1L;

    public MovieListBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MovieListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in base-parameter order: the root in slot 0, then slot 2, then slot
        // 1. Reordering them without changing the base constructor puts views into the wrong
        // fields.
        super(bindingComponent, root,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (android.widget.LinearLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        // Type check for a view that gets no field of its own.
        android.widget.TextView noResultsView = (android.widget.TextView) bindings[3];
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
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
