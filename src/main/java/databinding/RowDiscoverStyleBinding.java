/*
 * Data-binding class for one genre tile: mapBindings fills a three-slot array, the FrameLayout
 * root by its layout tag and the image and title by id, and the constructor casts them into final
 * fields. With no variables, invalidateAll and executeBindings only set and clear one dirty bit,
 * and the tile's content is never written by the binding.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding for row_discover_style, a genre tile of the search screen: its image and name. No
 * variables.
 */
public class RowDiscoverStyleBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces that with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        // mapBindings searches only this tile's own tree, so the generic image and title ids
        // cannot pick up views of another layout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.image, 1);
        viewIndexMap.put(R.id.title, 2);
    }

    public final FrameLayout container;
    public final ImageView image;
    public final TextView title;

    public RowDiscoverStyleBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus two mapped ids, with no include tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private RowDiscoverStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The layout's root must be a FrameLayout for this cast.
        this.container = (FrameLayout) bindings[0];
        this.image = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        // The root's layout tag is cleared, then the root holds this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the first executeBindings runs.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view is written.
            dirtyFlags = 0;
        }
    }
}
