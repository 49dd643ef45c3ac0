/*
 * Concrete binding for the controller overlay. The public constructor maps the layout's views into
 * a four-slot array, and the private one stores three of them as fields and marks the binding
 * dirty. There are no variables, so executeBindings only clears the flag and setVariable accepts
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.zalmerix.R;

/**
 * Binding for ui_controller_view, the playback controls overlay of belnolor.CastControllerView:
 * the controls (faded in and out as a whole), the lock panel and the cast button. No variables.
 */
public class ControllerBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        // Slots 1 to 3 must match the indexes the private constructor reads from bindings.
        viewIndexMap.put(R.id.controller_layout, 1);
        viewIndexMap.put(R.id.view_controller_chromecast_ib, 2);
        viewIndexMap.put(R.id.lock_layout, 3);
    }

    public final FrameLayout controllerLayout;

    public final MediaRouteButton castButton;

    public final FrameLayout lockLayout;

    public ControllerBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: one root slot plus three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private ControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.controllerLayout = (FrameLayout) bindings[1];
        this.castButton = (MediaRouteButton) bindings[2];
        this.lockLayout = (FrameLayout) bindings[3];
        // The root's layout tag is cleared, then the root holds this binding.
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so the flag stays set
        // until then and hasPendingBindings reports true.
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
            dirtyFlags = 0;
        }
    }
}
