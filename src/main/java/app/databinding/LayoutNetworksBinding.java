/*
 * Wraps an inflated networks grid so callers reach its container and RecyclerView as fields.
 * mapBindings fills two slots, root first, and the private constructor casts them, hands the root
 * its tag and requests one rebind. With no variables, that rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

/**
 * Binding for layout_networks: the grid of network tiles in its container. No variables.
 */
public class LayoutNetworksBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * All bits start set. invalidateAll sets bit 0 and executeBindings zeroes it under this
     * object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.recycler_view, 1);
    }

    public final FrameLayout viewContainer;
    public final RecyclerView recyclerView;

    public LayoutNetworksBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root found by its tag and the RecyclerView found by its id at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private LayoutNetworksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewContainer = (FrameLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        // The root's layout tag is cleared, then the root holds this binding.
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings run, which has nothing to set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
