/*
 * Binds the completed-downloads layout: mapBindings gathers five views into an array by slot, and
 * the private constructor passes the list and the noResults layout to the base class. One dirty
 * bit drives a pass that hands fab_size plus fab_margin to ViewBindingAdapters.applyOffset for the
 * list. invalidateAll sets the bit and schedules the pass, executeBindings takes and clears it
 * under the object lock, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapters.ViewBindingAdapters;
import com.zalmerix.ui.downloadmanager.ui.customview.EmptyRecyclerView;

public final class DownloadCompletedBinding extends DownloadCompletedBindingBase {

    /**
     * Slots 2 to 4 come from these ids, while slots 0 and 1, the root and the list, are found by
     * their binding tags. Every slot must stay below the 5 given to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public final android.widget.FrameLayout mboundView0;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmerix.R.id.noResults, 2);
        sViewsWithIds.put(com.zalmerix.R.id.fragment_title_download_completed, 3);
        sViewsWithIds.put(com.zalmerix.R.id.message_completed_downloads_empty, 4);
    }

    public long mDirtyFlags = -1L;

    public DownloadCompletedBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DownloadCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[2],
                (EmptyRecyclerView) bindings[1]);
        // Type checks for views that get no field of their own.
        TextView titleView = (TextView) bindings[3];
        TextView emptyMessageView = (TextView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these two views.
        this.mboundView0.setTag(null);
        this.list.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then clears the bit under the lock. An invalidateAll that arrives after the
        // copy sets the bit again and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getDimension returns pixels, so with fab_size at 56dp and fab_margin at 16dp on a
        // density-2 screen, the offset is 112 + 32 = 144 px.
        if ((dirtyFlags & 0x1L) != 0) {
            // Offset the list by the FAB's size plus its margin.
            ViewBindingAdapters.applyOffset(this.list, this.list.getResources().getDimension(com.zalmerix.R.dimen.fab_size) + this.list.getResources().getDimension(com.zalmerix.R.dimen.fab_margin));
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
