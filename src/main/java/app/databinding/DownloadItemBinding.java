/*
 * Concrete binding for download_item. inflate goes through ViewDataBinding.inflateInternal with
 * the default component and casts the binding it returns for that layout. The constructors then
 * map and store the three views. The dirty flag is set by invalidateAll and cleared by
 * executeBindings, with nothing to bind in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding of a download link row (download_item): the link's title and its download button. Only
 * views are bound, with no variables.
 */
public final class DownloadItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts with every bit set until the constructor's invalidateAll resets it to 1.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout itemLayout;
    public final TextView titleText;
    public final ImageButton downloadButton;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        // Slot 0 is left for the root layout, so the ids take slots 1 and 2.
        viewsWithIds.put(R.id.download_title, 1);
        viewsWithIds.put(R.id.download_button, 2);
    }

    public DownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        this.downloadButton = (ImageButton) bindings[2];
        // The root's layout tag is not needed once mapping is done, and setRootTag lets the
        // binding be retrieved from the view later.
        this.itemLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Inflates download_item; attachToParent as the adapter passes it.
     */
    public static DownloadItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only if the binding returned for download_item is a DownloadItemBinding;
        // otherwise it throws ClassCastException.
        return (DownloadItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_item,
                parent, attachToParent, DataBindingUtil.getDefaultComponent());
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
        // Accepts any id without storing anything.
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
