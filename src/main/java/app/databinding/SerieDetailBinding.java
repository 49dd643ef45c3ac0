/*
 * Concrete binding for the series detail layout that only gathers views and has no variables or
 * expressions to evaluate. The static map assigns every view ID an array slot. The public
 * constructor has mapBindings fill a 52-slot array from the inflated tree, and the private
 * constructor casts each slot to its view type for the base class. The dirty flag just tracks
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.util.GridItemImageView;

public final class SerieDetailBinding extends AnimeDetailsBinding {
    /**
     * Each layout view ID maps to a slot in the array filled by mapBindings. Slot 0 is the root,
     * and the IDs run from 1 to 51.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-work flag under synchronized(this): -1 as initialized, 1 after invalidateAll, and 0
     * after executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.backbutton, 3);
        viewIdMap.put(R.id.serie_name, 4);
        viewIdMap.put(R.id.serieCoordinator, 5);
        viewIdMap.put(R.id.image_movie_poster, 6);
        viewIdMap.put(R.id.floating_comment_icon, 7);
        viewIdMap.put(R.id.scrollView, 8);
        viewIdMap.put(R.id.topResume, 9);
        viewIdMap.put(R.id.resumePlay, 10);
        viewIdMap.put(R.id.resumePlayTitle, 11);
        viewIdMap.put(R.id.timeRemaning, 12);
        viewIdMap.put(R.id.linear_resume_progress_bar, 13);
        viewIdMap.put(R.id.resume_progress_bar, 14);
        viewIdMap.put(R.id.serieTitle, 15);
        viewIdMap.put(R.id.userReview, 16);
        viewIdMap.put(R.id.rating_bar, 17);
        viewIdMap.put(R.id.view_movie_views, 18);
        viewIdMap.put(R.id.view_movie_rating, 19);
        viewIdMap.put(R.id.mrelease, 20);
        viewIdMap.put(R.id.dot_genre, 21);
        viewIdMap.put(R.id.mgenres, 22);
        viewIdMap.put(R.id.commentsizeLinear, 23);
        viewIdMap.put(R.id.commentsize, 24);
        viewIdMap.put(R.id.mseason, 25);
        viewIdMap.put(R.id.serieOverview, 26);
        viewIdMap.put(R.id.ButtonPlayTrailer, 27);
        viewIdMap.put(R.id.maxNativeAds, 28);
        viewIdMap.put(R.id.fl_adplaceholder, 29);
        viewIdMap.put(R.id.NavigationTabLayout, 30);
        viewIdMap.put(R.id.favoriteIcon, 31);
        viewIdMap.put(R.id.favoriteImage, 32);
        viewIdMap.put(R.id.report, 33);
        viewIdMap.put(R.id.reportImage, 34);
        viewIdMap.put(R.id.review, 35);
        viewIdMap.put(R.id.reviewImage, 36);
        viewIdMap.put(R.id.shareIcon, 37);
        viewIdMap.put(R.id.recycler_view_cast_movie_detail, 38);
        viewIdMap.put(R.id.rv_mylike, 39);
        viewIdMap.put(R.id.related_not_found, 40);
        // Slot 41 is cast to SmartMaterialSpinner in the super call, so the layout's view with
        // this ID must be of that type.
        viewIdMap.put(R.id.planets_spinner, 41);
        viewIdMap.put(R.id.recycler_view_episodes, 42);
        viewIdMap.put(R.id.progress_bar, 43);
        viewIdMap.put(R.id.maxAdView, 44);
        viewIdMap.put(R.id.ad_view_container, 45);
        viewIdMap.put(R.id.banner_container, 46);
        viewIdMap.put(R.id.unity_banner_view_container, 47);
        viewIdMap.put(R.id.VungleBannerContainerIron, 48);
        viewIdMap.put(R.id.appodealBannerView, 49);
        viewIdMap.put(R.id.bannerAppNext, 50);
        viewIdMap.put(R.id.bannerContainerIron, 51);
    }

    public SerieDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 52 is the highest slot, 51, plus one; an ID added past 51 needs this count raised, or
        // mapBindings is given a slot beyond the array. The null means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 52, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base class
    private SerieDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Indices follow viewIdMap and the base constructor's parameter order.
        // R.id.ButtonPlayTrailer is slot 27, so bindings[27] is cast to LinearLayout and passed
        // first, and bindings[0] is the root ConstraintLayout. Changing a slot in the map without
        // the matching index here casts the wrong view or throws ClassCastException.
        super(bindingComponent, view, (LinearLayout) bindings[27], (FrameLayout) bindings[48], (FrameLayout) bindings[45], (AppBarLayout) bindings[1], (BannerView) bindings[49], (ImageView) bindings[3],
                (com.appnext.banners.BannerView) bindings[50], (LinearLayout) bindings[46], (FrameLayout) bindings[51], (TextView) bindings[24], (LinearLayout) bindings[23],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[31], (ImageView) bindings[32], (FrameLayout) bindings[29], (FloatingActionButton) bindings[7],
                (GridItemImageView) bindings[6], (LinearLayout) bindings[13], (FrameLayout) bindings[44], (FrameLayout) bindings[28], (TextView) bindings[22],
                (TextView) bindings[20], (TextView) bindings[25], (SmartMaterialSpinner) bindings[41], (ProgressBar) bindings[43], (AppCompatRatingBar) bindings[17],
                (RecyclerView) bindings[38], (RecyclerView) bindings[42], (LinearLayout) bindings[40], (LinearLayout) bindings[33], (LinearLayout) bindings[10],
                (TextView) bindings[11], (ProgressBar) bindings[14], (LinearLayout) bindings[35], (RecyclerView) bindings[39], (ScrollView) bindings[8],
                (TextView) bindings[4], (TextView) bindings[26], (TextView) bindings[15], (LinearLayout) bindings[37], (TextView) bindings[12], (Toolbar) bindings[2],
                (LinearLayout) bindings[9], (RelativeLayout) bindings[47], (TextView) bindings[16], (TextView) bindings[19], (TextView) bindings[18]);
        // Clears the plain tag on the root view after the views have been mapped.
        this.root.setTag(null);
        // Records this binding on the inflated view so it can be retrieved from that view.
        setRootTag(view);
        // Sets the flag to 1 and schedules a rebind, so a pending rebind is reported right after
        // construction.
        invalidateAll();
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flag to 0 and leaves every view as
     * it is.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Reports pending work while the flag is non-zero, from construction until the next
     * executeBindings.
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
        // Called after the lock is released, so scheduling does not run while this binding's
        // monitor is held.
        requestRebind();
    }

    /**
     * Nothing observable is registered, so no field change asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Returns true for every variable ID and keeps none of the values.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
