/*
 * Binds the splash layout, which has no bound expressions. mapBindings locates the root and ten
 * views by id, and four of them go to SplashBaseBinding. The dirty flag only marks a pending pass;
 * invalidateAll sets it and executeBindings clears it, both under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

public final class SplashScreenBinding extends SplashBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        // Ids take slots 1 to 10, and slot 0 is the root.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.splash_image, 1);
        viewsWithIds.put(R.id.logo_image_top, 2);
        viewsWithIds.put(R.id.loader, 3);
        viewsWithIds.put(R.id.btnLogin, 4);
        viewsWithIds.put(R.id.tubi_tv_controller_guideline_top, 5);
        viewsWithIds.put(R.id.tubi_tv_controller_guideline_left, 6);
        viewsWithIds.put(R.id.tubi_tv_controller_guideline_right, 7);
        viewsWithIds.put(R.id.tubi_tv_controller_guideline_bottom, 8);
        viewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_left, 9);
        viewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_right, 10);
    }

    public SplashScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten ids above.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the base class
    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (the login button id) becomes loginButtonLayout, slot 0 the root, and slots 1 and
        // 2 the two images.
        super(bindingComponent, root,
            (LinearLayout) bindings[4],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[1],
            (ImageView) bindings[2]);
        // The root's lookup tag is cleared once mapBindings has used it.
        this.splashRoot.setTag(null);
        this.setRootTag(root);
        // This schedules the first pass, so a pending binding is reported until it runs.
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
