/*
 * Binds a cast row's avatar, name and row layout through the data binding base class. It maps
 * three slots and passes them to ProfileItemBinding, then clears the root's tag and requests one
 * rebind. With no variables, executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.zalmerix.R;

/**
 * Binding of a cast row (item_cast). Only views are bound, with no variables.
 */
public final class ProfileItemBindingImpl extends ProfileItemBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        // The avatar takes slot 1 and the name slot 2; the root row takes slot 0 through its
        // layout tag.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.cast_avatar, 1);
        viewsWithIds.put(R.id.cast_name, 2);
    }

    public ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and the two ids. The count must rise if an id is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order the superclass takes them, which is name, avatar, row,
        // not their index order.
        super(bindingComponent, root, (TextView) bindings[2], (CircularImageView) bindings[1],
                (LinearLayout) bindings[0]);
        // itemLayout is the row the superclass stored from slot 0, so it is the root whose tag is
        // cleared here.
        this.itemLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0 marks the one dirty state. hasPendingBindings reports it until executeBindings
            // zeroes it.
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
