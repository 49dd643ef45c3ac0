/*
 * Binds the live-TV tab's layout to public fields. The constructor runs mapBindings with the
 * static index map, casts each slot to its view type, and fills the alias fields from the same
 * objects. inflate builds the binding over the inflated root and attaches it on request. With no
 * variables, the dirty flag is the only state: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.zalmerix.R;

/**
 * Binding for fragment_streaming, the live-TV tab: the genre picker, the chip of the picked genre,
 * the channel grid under its pull-to-refresh, and the loading and empty states. No variables. Some
 * views are read under two names by the tab's helpers; both fields hold the same view.
 */
public class FragmentStreamingBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and either value
     * reads as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.genre_label, 1);
        viewIndexMap.put(R.id.genre_spinner, 2);
        viewIndexMap.put(R.id.selected_genre_text, 3);
        viewIndexMap.put(R.id.swipe_refresh, 4);
        viewIndexMap.put(R.id.recycler_view, 5);
        viewIndexMap.put(R.id.loading_view, 6);
        viewIndexMap.put(R.id.empty_view, 7);
    }

    public final FrameLayout container;
    public final SmartMaterialSpinner genreLabel;
    public final LinearLayout genreSpinner;
    public final TextView selectedGenreText;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    public final TextView emptyView;

    /** The genre picker, which the picked genre's chip opens again. */
    public final SmartMaterialSpinner searchIcon;

    /** The loading and empty states, as the refresh handler names them. */
    public final ProgressBar primaryIcon;

    /**
     * The empty state under the refresh handler's name; it is the same TextView as emptyView.
     */
    public final TextView secondaryIcon;

    public FragmentStreamingBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven views with ids at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private FragmentStreamingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast fails with ClassCastException if the layout's view at that slot has another
        // type; for example, slot 1 must be a SmartMaterialSpinner.
        this.container = (FrameLayout) bindings[0];
        this.genreLabel = (SmartMaterialSpinner) bindings[1];
        this.genreSpinner = (LinearLayout) bindings[2];
        this.selectedGenreText = (TextView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.loadingView = (ProgressBar) bindings[6];
        this.emptyView = (TextView) bindings[7];
        // The aliases are copied after the casts, so each one points to the same view object as
        // its pair.
        this.searchIcon = this.genreLabel;
        this.primaryIcon = this.loadingView;
        this.secondaryIcon = this.emptyView;
        // The root's layout tag is cleared, then the root holds this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentStreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false returns the root itself; parent still supplies layout params, and addView
        // then attaches it.
        View root = inflater.inflate(R.layout.fragment_streaming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentStreamingBinding(null, root);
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

    /**
     * No variables exist, so every id is reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A rebind pass has no expressions to apply and only clears the flag.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
