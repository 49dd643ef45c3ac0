/*
 * Concrete binding for the movie detail layout that only gathers views; it has no variables or
 * expressions to evaluate. The static map gives every view ID an array slot. The public
 * constructor has mapBindings fill a 57-slot array from the inflated tree, and the private
 * constructor casts each slot to its view type for the base class. The dirty flag only tracks
 * whether a rebind is pending, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.util.GridItemImageView;

public final class MovieDetailBinding extends MovieDetailsBinding {
    /**
     * Each layout view ID maps to a slot in the array filled by mapBindings. Slot 0 is the root,
     * and the IDs run from 1 to 56.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-work flag, read and written under synchronized(this): -1 as initialized, 1 once
     * invalidateAll has run, and 0 after executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.MoreOptionsLinear, 3);
        viewIdMap.put(R.id.backbutton, 4);
        viewIdMap.put(R.id.serie_name, 5);
        viewIdMap.put(R.id.myCoordinatorLayout, 6);
        viewIdMap.put(R.id.image_movie_poster, 7);
        viewIdMap.put(R.id.floating_comment_icon, 8);
        viewIdMap.put(R.id.item_detail_container, 9);
        viewIdMap.put(R.id.resumeProgressCheck, 10);
        viewIdMap.put(R.id.resumeLinear, 11);
        viewIdMap.put(R.id.epResumeTitle, 12);
        viewIdMap.put(R.id.timeRemaning, 13);
        viewIdMap.put(R.id.resumePlayProgress, 14);
        viewIdMap.put(R.id.resume_progress_bar, 15);
        viewIdMap.put(R.id.movie_premuim, 16);
        viewIdMap.put(R.id.text_movie_title, 17);
        viewIdMap.put(R.id.userReview, 18);
        viewIdMap.put(R.id.rating_bar, 19);
        viewIdMap.put(R.id.view_movie_views, 20);
        viewIdMap.put(R.id.textMovieRelease, 21);
        viewIdMap.put(R.id.dot_genre, 22);
        viewIdMap.put(R.id.mgenres, 23);
        viewIdMap.put(R.id.commentsizeLinear, 24);
        viewIdMap.put(R.id.commentsize, 25);
        viewIdMap.put(R.id.text_overview_label, 26);
        viewIdMap.put(R.id.RecycleViewTrailerLayout, 27);
        viewIdMap.put(R.id.PlayButtonIcon, 28);
        viewIdMap.put(R.id.resumePlay, 29);
        viewIdMap.put(R.id.ButtonPlayTrailer, 30);
        viewIdMap.put(R.id.maxNativeAds, 31);
        viewIdMap.put(R.id.fl_adplaceholder, 32);
        viewIdMap.put(R.id.NavigationTabLayout, 33);
        viewIdMap.put(R.id.favoriteIcon, 34);
        viewIdMap.put(R.id.favoriteImage, 35);
        viewIdMap.put(R.id.report, 36);
        viewIdMap.put(R.id.reportImage, 37);
        viewIdMap.put(R.id.review, 38);
        viewIdMap.put(R.id.reviewImage, 39);
        viewIdMap.put(R.id.shareIcon, 40);
        viewIdMap.put(R.id.downloadMovie, 41);
        viewIdMap.put(R.id.downloadMovieImage, 42);
        viewIdMap.put(R.id.recycler_view_cast_movie_detail, 43);
        viewIdMap.put(R.id.rv_mylike, 44);
        viewIdMap.put(R.id.related_not_found, 45);
        viewIdMap.put(R.id.progress_bar, 46);
        viewIdMap.put(R.id.maxAdView, 47);
        viewIdMap.put(R.id.ad_view_container, 48);
        viewIdMap.put(R.id.adcolony_ad_container, 49);
        viewIdMap.put(R.id.VungleBannerContainerIron, 50);
        viewIdMap.put(R.id.bannerContainerIron, 51);
        viewIdMap.put(R.id.banner_container, 52);
        viewIdMap.put(R.id.unity_banner_view_container, 53);
        viewIdMap.put(R.id.appodealBannerView, 54);
        viewIdMap.put(R.id.bannerAppNext, 55);
        // Slot 56 is the highest one, and the view stored there is handed to the base class as a
        // FrameLayout.
        viewIdMap.put(R.id.bottom_sheet, 56);
    }

    public MovieDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 57 is the highest slot, 56, plus one; an ID mapped past 56 needs this count raised, or
        // mapBindings is given a slot beyond the array. The null means no included layouts are
        // bound.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 57, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base class
    private MovieDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices follow viewIdMap and the base constructor's parameter order. For example,
        // R.id.ButtonPlayTrailer is slot 30, so bindings[30] is cast to LinearLayout and passed
        // first, and bindings[0] is the root ConstraintLayout. Moving an ID to another slot
        // without changing its index here casts the wrong view or throws ClassCastException. A
        // view absent from the layout leaves its slot, and so its field, null.
        super(bindingComponent, view, (LinearLayout) bindings[30], (LinearLayout) bindings[28],
                (FrameLayout) bindings[50], (FrameLayout) bindings[48], (AppBarLayout) bindings[1], (BannerView) bindings[54],
                (ImageView) bindings[4], (com.appnext.banners.BannerView) bindings[55], (LinearLayout) bindings[52], (FrameLayout) bindings[51], (FrameLayout) bindings[56], (TextView) bindings[25],
                (LinearLayout) bindings[24], (ConstraintLayout) bindings[0], (LinearLayout) bindings[41], (ImageView) bindings[42],
                (TextView) bindings[12], (LinearLayout) bindings[34], (ImageView) bindings[35], (FrameLayout) bindings[32], (FloatingActionButton) bindings[8],
                (GridItemImageView) bindings[7], (NestedScrollView) bindings[9], (FrameLayout) bindings[47], (FrameLayout) bindings[31],
                (TextView) bindings[23], (TextView) bindings[16], (ProgressBar) bindings[46], (AppCompatRatingBar) bindings[19], (RecyclerView) bindings[43],
                (LinearLayout) bindings[45], (LinearLayout) bindings[36], (LinearLayout) bindings[11], (LinearLayout) bindings[29],
                (ProgressBar) bindings[15], (ProgressBar) bindings[10], (LinearLayout) bindings[38], (RecyclerView) bindings[44],
                (TextView) bindings[5], (LinearLayout) bindings[40], (TextView) bindings[21], (TextView) bindings[17],
                (ReadMoreTextView) bindings[26], (TextView) bindings[13], (Toolbar) bindings[2], (RelativeLayout) bindings[53],
                (TextView) bindings[18], (TextView) bindings[20]);
        // Clears the plain tag on the root view once the views have been mapped.
        this.root.setTag(null);
        // Records this binding on the inflated view so it can be retrieved from that view later.
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true from
        // construction until the first executeBindings.
        invalidateAll();
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flag to 0 and leaves every view
     * unchanged.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * True while the flag is non-zero, which holds from construction until executeBindings runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the rebind does not run while this
        // binding's monitor is held.
        requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Accepts any variable ID without storing the value, so setting a variable has no effect on
     * the views.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
