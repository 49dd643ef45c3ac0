/*
 * Binds a movie detail layout that has no bound expressions. mapBindings locates the root and
 * twenty-four views by id, and the constructor hands seventeen of them, by slot, to
 * MovieDetailBaseBinding. As in the other plain bindings, dirtyFlags only records that a pass is
 * pending, guarded by synchronized(this), and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;

public final class MovieDetailBinding2 extends MovieDetailBaseBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;

    static {
        // Slot numbers must stay unique and below the count given to mapBindings, or a lookup
        // would land outside the array it fills.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewIndexMap = viewsWithIds;
        viewsWithIds.put(R.id.myCoordinatorLayout, 1);
        viewsWithIds.put(R.id.image_movie_poster, 2);
        viewsWithIds.put(R.id.item_detail_container, 3);
        viewsWithIds.put(R.id.resumeLinear, 4);
        viewsWithIds.put(R.id.epResumeTitle, 5);
        viewsWithIds.put(R.id.timeRemaning, 6);
        viewsWithIds.put(R.id.movie_premuim, 7);
        viewsWithIds.put(R.id.text_movie_title, 8);
        viewsWithIds.put(R.id.view_movie_views, 9);
        viewsWithIds.put(R.id.actor_type, 10);
        viewsWithIds.put(R.id.birthday, 11);
        viewsWithIds.put(R.id.text_overview_label, 12);
        viewsWithIds.put(R.id.twitter, 13);
        viewsWithIds.put(R.id.facebook, 14);
        viewsWithIds.put(R.id.instagram, 15);
        viewsWithIds.put(R.id.filmographieTotal, 16);
        viewsWithIds.put(R.id.recyclerViewCastMovieDetail, 17);
        viewsWithIds.put(R.id.progress_bar, 18);
        viewsWithIds.put(R.id.ad_view_container, 19);
        viewsWithIds.put(R.id.bannerContainerIron, 20);
        viewsWithIds.put(R.id.banner_container, 21);
        viewsWithIds.put(R.id.unity_banner_view_container, 22);
        viewsWithIds.put(R.id.appodealBannerView, 23);
        viewsWithIds.put(R.id.bottom_sheet, 24);
    }

    public MovieDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the root at 0 plus the 24 ids above.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIndexMap));
    }

    // The views are looked up once and then handed to the base class
    private MovieDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // the first argument is slot 10, and the root, slot 0, comes sixth.
        super(bindingComponent, root,
            (TextView) bindings[10],
            (FrameLayout) bindings[19],
            (FrameLayout) bindings[20],
            (TextView) bindings[11],
            (FrameLayout) bindings[24],
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[14],
            (TextView) bindings[16],
            (ImageView) bindings[2],
            (ImageView) bindings[15],
            (NestedScrollView) bindings[3],
            (ProgressBar) bindings[18],
            (RecyclerView) bindings[17],
            (TextView) bindings[8],
            (TextView) bindings[12],
            (ImageView) bindings[13],
            (TextView) bindings[9]);
        // The root's binding tag is cleared after lookup, since the view no longer needs it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // This schedules the first pass, so the binding reports pending work until it runs.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // A single bit stands for "everything dirty", because the layout has no variables
                // to track separately.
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
            // Clearing under the lock keeps the long flag consistent with hasPendingBindings and
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
