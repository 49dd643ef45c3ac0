/*
 * Concrete binding for an episode row with no variables. A static index map tells
 * ViewDataBinding.mapBindings where each view with an id goes, and the constructor hands the found
 * views to the parent and then marks itself dirty. The dirty flag is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding of a season's episode row (episode_item). Only views are bound, with no variables.
 */
public final class EpisodeItemBindingImpl extends EpisodeItemBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.downloadEpisode, 2);
        viewsWithIds.put(R.id.epcover, 3);
        viewsWithIds.put(R.id.eptitle, 4);
        viewsWithIds.put(R.id.epoverview, 5);
        viewsWithIds.put(R.id.miniPlay, 6);
        viewsWithIds.put(R.id.resume_progress_bar, 7);
        viewsWithIds.put(R.id.timeRemaning, 8);
        viewsWithIds.put(R.id.episode_options, 9);
    }

    public EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the nine views with ids at 1 to 9, plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private EpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1], (android.widget.ImageButton) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.ImageButton) bindings[6],
                (android.widget.ProgressBar) bindings[7], (android.widget.TextView) bindings[8]);
        this.itemRoot.setTag(null);
        // episode_options, slot 9, is set here because the parent constructor only takes slots 0
        // to 8.
        this.optionsButton = (android.widget.ImageButton) bindings[9];
        this.setRootTag(root);
        // Leaves a rebind requested, so hasPendingBindings is true until the first
        // executeBindings.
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

    /**
     * There is nothing to write to the views, so a pass only clears the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
