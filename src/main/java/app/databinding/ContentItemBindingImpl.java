/*
 * Concrete binding for content_item. It finds its views once through mapBindings and hands them to
 * ContentItemBinding's constructor. With no variables, the dirty flag only records whether a
 * rebind was requested, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding of a streaming show row (content_item). Only views are bound, with no variables.
 */
public final class ContentItemBindingImpl extends ContentItemBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not in the map; it
        // belongs to the root, which is found by its layout tag rather than by an id.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.poster_image, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.year_text, 3);
        viewsWithIds.put(R.id.rating_text, 4);
    }

    public ContentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the root plus the four mapped ids. It must exceed the highest slot,
        // 4, or the array would be too short for rating_text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private ContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ContentItemBinding's constructor order, not slot order: slot 4
        // (rating_text) comes before slots 2 and 3.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.LinearLayout) bindings[0]);
        // itemLayout is bindings[0], the root. Its layout tag is cleared, and setRootTag then tags
        // the root with this binding.
        this.itemLayout.setTag(null);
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
        // Returns true for any id, even though nothing is stored.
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
