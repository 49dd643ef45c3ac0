/*
 * Wraps the shared genres grid so that both the genre and network screens reach its views as
 * fields. The public constructor has mapBindings fill ten slots, root first, and the private
 * constructor casts each slot into its field. It then copies some of those fields into alias
 * fields and hands the root its tag. The alias fields need no bookkeeping of their own, because
 * they point at views already held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.zalmerix.R;

/**
 * Binding for layout_genres, the grid shared by the genre and network screens: the picker, the
 * picked genre's label, the sort button and its choices, and the poster grid. No variables. Some
 * views are read under two names by the screens' helpers; both fields hold the same view.
 */
public class LayoutGenresBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Every bit is set until the constructor's invalidateAll sets bit 0, and executeBindings
     * clears it. After construction it is only touched under this object's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        // Each index here must match the cast in the private constructor. For example, slot 8 is
        // read as a SmartMaterialSpinner, so mapping another view type there fails with a
        // ClassCastException.
        viewIndexMap.put(R.id.genres_spinner, 1);
        viewIndexMap.put(R.id.selected_genre_layout, 2);
        viewIndexMap.put(R.id.back_button, 3);
        viewIndexMap.put(R.id.selected_genre_text, 4);
        viewIndexMap.put(R.id.sort_button, 5);
        viewIndexMap.put(R.id.sort_title, 6);
        viewIndexMap.put(R.id.options_layout, 7);
        viewIndexMap.put(R.id.sort_spinner, 8);
        viewIndexMap.put(R.id.recycler_view, 9);
    }

    public final FrameLayout viewContainer;
    public final SmartMaterialSpinner genresSpinner;
    public final LinearLayout selectedGenreLayout;
    public final ImageView backButton;
    public final TextView selectedGenreText;
    public final LinearLayout sortButton;
    public final TextView sortTitle;
    public final LinearLayout optionsLayout;
    public final SmartMaterialSpinner sortSpinner;
    public final RecyclerView recyclerView;

    /** The poster grid, as the networks screen's observer names it. */
    public final RecyclerView recyclerNetworks;

    /** The sort choices, which the sort button opens under these names. */
    public final SmartMaterialSpinner toolbarTitle;

    /**
     * Holds the sort spinner as well, the same object as sortSpinner and toolbarTitle.
     */
    public final SmartMaterialSpinner genresButton;

    /** The network picker, as the networks screen opens it. */
    public final SmartMaterialSpinner networksButton;

    public LayoutGenresBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids at 1 to 9. A new id needs a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private LayoutGenresBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewContainer = (FrameLayout) bindings[0];
        this.genresSpinner = (SmartMaterialSpinner) bindings[1];
        this.selectedGenreLayout = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.selectedGenreText = (TextView) bindings[4];
        this.sortButton = (LinearLayout) bindings[5];
        this.sortTitle = (TextView) bindings[6];
        this.optionsLayout = (LinearLayout) bindings[7];
        this.sortSpinner = (SmartMaterialSpinner) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        // The aliases are assigned after the casts, so each one copies a view that is already
        // typed. A field and its alias are always the same object, so a listener set through one
        // is seen through the other.
        this.recyclerNetworks = this.recyclerView;
        this.toolbarTitle = this.sortSpinner;
        this.genresButton = this.sortSpinner;
        this.networksButton = this.genresSpinner;
        // The root's layout tag is cleared, then the root holds this binding.
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Queues one executeBindings run, which only clears the flags because no variables exist.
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
        // There are no variables, so every id is refused.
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
