/*
 * Wraps an inflated episodes view tree so callers reach the season spinner and the episode list as
 * fields. The public constructor has mapBindings walk the tree into a three-slot array. The
 * private constructor casts each slot into its field, moves the binding onto the root's tag and
 * marks it dirty. With no variables, the rebind that follows only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.zalmerix.R;

/**
 * Binding of layout_episodes_fragment: the season spinner above the episode list, both in
 * episodesLayout (the root). Only views are bound; there are no variables.
 */
public final class LayoutEpisodesFragmentBinding extends ViewDataBinding {
    /** Slot 0 is the root; the ids fill slots 1 and 2. */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.seasonsSpinner, 1);
        viewIndexMap.put(R.id.recyclerViewEpisodes, 2);
    }

    public final LinearLayout episodesLayout;
    public final SmartMaterialSpinner seasonsSpinner;
    public final RecyclerView recyclerViewEpisodes;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 0, and
     * executeBindings zeroes it, both under this object's lock.
     */
    public long dirtyFlags = -1L;

    public LayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: the root plus the two ids in viewIndexMap. It must grow with
        // the map, or a larger index falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private LayoutEpisodesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, so onFieldChange is
        // never given work.
        super(bindingComponent, root, 0);
        this.episodesLayout = (LinearLayout) bindings[0];
        this.seasonsSpinner = (SmartMaterialSpinner) bindings[1];
        this.recyclerViewEpisodes = (RecyclerView) bindings[2];
        // The root's layout tag is cleared once mapped; the root then carries this binding.
        this.episodesLayout.setTag(null);
        setRootTag(root);
        // Without this the first frame would not run executeBindings.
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
        // With no variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
