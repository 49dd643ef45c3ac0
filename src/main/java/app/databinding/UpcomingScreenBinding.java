/*
 * Binds the upcoming screen, which has no bound expressions, keeping only the layout root from the
 * lookup. The dirty flag marks a pending pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

public final class UpcomingScreenBinding extends ToolbarBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        // Six ids map to slots 1 to 6.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.app_bar_layout, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.logo_image_top, 3);
        viewsWithIds.put(R.id.scrollView, 4);
        viewsWithIds.put(R.id.recycler_view_upcoming, 5);
        viewsWithIds.put(R.id.noResults, 6);
    }

    public UpcomingScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots hold the root and the six ids. Only element 0, the root, is kept, so the other
        // views found here are not stored on this binding.
        super(bindingComponent, root,
            (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, viewIndexMap)[0]);
        // The root's lookup tag is cleared after mapBindings has used it.
        this.rootView.setTag(null);
        this.setRootTag(root);
        // This schedules the first pass, so the binding reports pending work until executeBindings
        // runs.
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
            this.dirtyFlags = 0;
        }
    }
}
