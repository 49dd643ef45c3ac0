/*
 * Wraps one network tile: the clickable frame and its logo. The private constructor maps two
 * slots, casts them, adds the alias fields, hands the root its tag and requests one rebind. The
 * static inflate builds the view and then calls the public constructor with no binding component.
 * With no variables, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding for row_item_category, one network tile: its logo in a clickable frame. No variables.
 * The two category adapters read the views under two names; both fields hold the same view.
 */
public class RowItemCategoryBinding extends ViewDataBinding {
    /** The slot of the root view. */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Every bit is set until the constructor's invalidateAll sets bit 0. executeBindings zeroes it
     * under this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        // Only the logo has an id; the frame fills slot 0 through its layout tag.
        viewIndexMap.put(R.id.image, 1);
    }

    public final FrameLayout container;
    public final ImageView image;

    /** The tile, as the browse adapter names it. */
    public final FrameLayout itemLayout;

    /**
     * The logo under the other adapter's name; the same object as image.
     */
    public final ImageView categoryImage;

    public RowItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame and the logo.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
    }

    private RowItemCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.image = (ImageView) bindings[1];
        // The aliases copy already-cast fields, so a field and its alias are always the same view.
        this.itemLayout = this.container;
        this.categoryImage = this.image;
        // The root's layout tag is cleared, then the root holds this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static RowItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_item_category, parent, false);
        // The tile is inflated unattached and added here only on request. This keeps the parent's
        // layout params without adding the view twice.
        if (attachToParent) {
            parent.addView(root);
        }
        // A null component leaves the binding without a DataBindingComponent, which this class
        // never uses because it has no binding expressions.
        return new RowItemCategoryBinding(null, root);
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
