/*
 * Concrete binding for a favourites row. The index map sends the image, title and subtitle views
 * to slots 1 to 3 for mapBindings, and the parent receives them together with the root container.
 * No variables exist, so the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding of a favourites row (item_fav). Only views are bound, with no variables.
 */
public final class FavoriteItemBindingImpl extends FavoriteItemBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.subtitle_text, 3);
    }

    public FavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the three views with ids, plus the root container at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private FavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own order: container, title (slot 2), subtitle (slot
        // 3), then the image (slot 1), with the binding component last.
        super(root, (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3], (com.zalmerix.util.GridItemImageView) bindings[1], bindingComponent);
        // Clears the container's layout tag before the root is tagged with this binding.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
