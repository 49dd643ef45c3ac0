/*
 * Data-binding class for one live channel row: mapBindings fills a four-slot array, the row by its
 * layout tag and the logo, name and overview by id, and the constructor casts them into fields
 * that a list holder fills for each channel. No variables are bound, so the dirty bit that
 * invalidateAll sets only leads to one executeBindings pass that clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding for row_player_livetv, a channel row of the player's live TV list: the row, the logo,
 * the name and the overview, no variables.
 */
public class LiveTvBinding extends ViewDataBinding {
    /**
     * Slot 0 is the row, found by its layout tag; slots 1 to 3 the logo, name and overview, found
     * by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * All bits set before the constructor's invalidateAll stores 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers must equal the bindings[] indexes read in the constructor; 0 is reserved
        // for the row.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.row_livetv_logo, 1);
        viewIndexMap.put(R.id.row_livetv_name, 2);
        viewIndexMap.put(R.id.row_livetv_overview, 3);
    }

    public final LinearLayout itemLayout;

    public final ImageView logoImage;

    public final TextView nameText;

    public final TextView overviewText;

    public LiveTvBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the row plus 3 mapped ids; the null argument means no include tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private LiveTvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view type in the layout differs.
        this.itemLayout = (LinearLayout) bindings[0];
        this.logoImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.overviewText = (TextView) bindings[3];
        // The row's layout tag is cleared, then the row holds this binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain store, since a single flag needs no merging with earlier bits.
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
            // Nothing but the flag reset happens; no view is written here.
            dirtyFlags = 0;
        }
    }
}
