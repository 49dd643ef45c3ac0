/*
 * Data-binding class for activity_splash: mapBindings fills a two-slot array, the root
 * ConstraintLayout in slot 0 and the logo ImageView in slot 1, and the constructor casts them into
 * final fields. With no variables, its dirty bit only schedules one executeBindings pass, which
 * clears the bit and writes nothing to the views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding for activity_splash: the root layout and the splash logo, no variables.
 */
public class AdManagerHost extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; slot 1 the logo, found by its id.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.splash_logo, 1);
    }

    public final ConstraintLayout splashLayout;

    public final ImageView splashLogo;

    public AdManagerHost(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the one mapped id; the null argument means there are no include
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private AdManagerHost(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        this.splashLayout = (ConstraintLayout) bindings[0];
        this.splashLogo = (ImageView) bindings[1];
        // The root's layout tag is cleared, then the root holds this binding.
        this.splashLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this once, so hasPendingBindings stays true until the first
            // executeBindings.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all a rebind does here; no view is changed.
            dirtyFlags = 0;
        }
    }
}
