/*
 * Data-binding class for the search tab's layout: mapBindings scans the inflated tree once and
 * fills a 19-slot array, the root LinearLayout by its tag and 18 views by the ids in viewIndexMap,
 * and the constructor casts each slot into a final field. The three RecyclerViews and the
 * placeholder, empty and error states all come from here for the tab to show and hide. No
 * variables exist, so the binding cycle is a single dirty bit that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

/**
 * Binding for fragment_search, the search tab: the search field in the toolbar, the placeholder,
 * the results list with its count, the genre grid, the empty and error states and the banner slot.
 * No variables. Some views are read under two names by the tab's callbacks; both fields hold the
 * same view.
 */
public class FragmentSearchBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1; every read and
     * write holds the binding's lock.
     */
    public long dirtyFlags = -1L;

    static {
        // Ids 1 to 18 follow the order in which the constructor reads bindings[]; adding a view
        // takes a new number here, a higher slot count in the constructor and a new cast.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.search_container, 2);
        viewIndexMap.put(R.id.search_input, 3);
        viewIndexMap.put(R.id.progress_bar, 4);
        viewIndexMap.put(R.id.clear_button, 5);
        viewIndexMap.put(R.id.content_layout, 6);
        viewIndexMap.put(R.id.search_placeholder, 7);
        viewIndexMap.put(R.id.history_view, 8);
        viewIndexMap.put(R.id.trending_view, 9);
        viewIndexMap.put(R.id.results_header, 10);
        viewIndexMap.put(R.id.results_count_text, 11);
        viewIndexMap.put(R.id.results_frame, 12);
        viewIndexMap.put(R.id.results_recycler, 13);
        viewIndexMap.put(R.id.search_recycler, 14);
        viewIndexMap.put(R.id.genres_recycler, 15);
        viewIndexMap.put(R.id.no_results_layout, 16);
        viewIndexMap.put(R.id.error_view, 17);
        viewIndexMap.put(R.id.banner_container, 18);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final LinearLayout searchContainer;
    public final EditText searchInput;
    public final ProgressBar progressBar;
    public final ImageView clearButton;
    public final FrameLayout contentLayout;
    public final LinearLayout searchPlaceholder;
    public final LinearLayout historyView;
    public final LinearLayout trendingView;
    public final LinearLayout resultsHeader;
    public final TextView resultsCountText;
    public final FrameLayout resultsFrame;
    public final RecyclerView resultsRecycler;
    public final RecyclerView searchRecycler;
    public final RecyclerView genresRecycler;
    public final LinearLayout noResultsLayout;
    public final TextView errorView;
    public final FrameLayout bannerContainer;

    /** The placeholder and the no-results state, as the result callback names them. */
    public final LinearLayout placeholderView;

    public final LinearLayout emptyView;

    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is one root slot plus 18 mapped ids; a mapped id missing from the inflated tree
        // leaves its slot null, so its field is null too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }

    private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // while the tab is being built.
        this.toolbar = (Toolbar) bindings[1];
        this.searchContainer = (LinearLayout) bindings[2];
        this.searchInput = (EditText) bindings[3];
        this.progressBar = (ProgressBar) bindings[4];
        this.clearButton = (ImageView) bindings[5];
        this.contentLayout = (FrameLayout) bindings[6];
        this.searchPlaceholder = (LinearLayout) bindings[7];
        this.historyView = (LinearLayout) bindings[8];
        this.trendingView = (LinearLayout) bindings[9];
        this.resultsHeader = (LinearLayout) bindings[10];
        this.resultsCountText = (TextView) bindings[11];
        this.resultsFrame = (FrameLayout) bindings[12];
        this.resultsRecycler = (RecyclerView) bindings[13];
        this.searchRecycler = (RecyclerView) bindings[14];
        this.genresRecycler = (RecyclerView) bindings[15];
        this.noResultsLayout = (LinearLayout) bindings[16];
        this.errorView = (TextView) bindings[17];
        this.bannerContainer = (FrameLayout) bindings[18];
        // Order matters: this copy reads searchPlaceholder, so it has to come after that field's
        // cast.
        this.placeholderView = this.searchPlaceholder;
        // Likewise this reads noResultsLayout, so showing or hiding emptyView changes the
        // no-results layout itself.
        this.emptyView = this.noResultsLayout;
        // The root's layout tag is cleared, then the root holds this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass, which here only clears the dirty bit.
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
            // True from construction until the first executeBindings, and again after any
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; nothing here writes text, results or visibility to any view.
            dirtyFlags = 0;
        }
    }
}
