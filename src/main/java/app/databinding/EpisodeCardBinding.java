/*
 * Binds an episode card layout that has no bound expressions. The constructor looks up the root
 * and eight views by id and hands them to EpisodeCardBaseBinding. The dirty flag only tracks
 * whether a pass is pending, and executeBindings clears it without writing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

public final class EpisodeCardBinding extends EpisodeCardBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        // Keys are view ids, and values are the slot each view takes in the array mapBindings
        // returns. Slot 0 is the root.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.epcover, 2);
        viewsWithIds.put(R.id.resume_progress_bar, 3);
        viewsWithIds.put(R.id.downloadEpisode, 4);
        viewsWithIds.put(R.id.miniPlay, 5);
        viewsWithIds.put(R.id.eptitle, 6);
        viewsWithIds.put(R.id.timeRemaning, 7);
        viewsWithIds.put(R.id.epoverview, 8);
    }

    public EpisodeCardBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus the eight ids mapped above, so adding an id means raising it.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the base class
    private EpisodeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order, so each cast must match
        // the slot of the view that parameter expects.
        super(bindingComponent, root,
            (FrameLayout) bindings[1],
            (ImageButton) bindings[4],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[2],
            (TextView) bindings[8],
            (TextView) bindings[6],
            (ImageButton) bindings[5],
            (ProgressBar) bindings[3],
            (TextView) bindings[7]);
        // The root's binding tag is needed only for the lookup, so it is cleared once mapBindings
        // has used it.
        this.itemRoot.setTag(null);
        this.setRootTag(root);
        // This starts a first pass, so hasPendingBindings reports true until executeBindings runs.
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
        synchronized (this) {
            // The same lock as invalidateAll and hasPendingBindings is used, so the long flag is
            // never seen half-written.
            this.dirtyFlags = 0;
        }
    }
}
