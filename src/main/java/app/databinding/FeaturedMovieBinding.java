/*
 * Binds the featured movie layout: mapBindings fills a 19-slot array, with slot 0 being the root
 * FrameLayout found by its binding tag and slots 1 to 18 coming from the id table. The private
 * constructor passes every slot except 3 to the base class, each through a type cast. No view
 * depends on a value, so a binding pass only clears the dirty bit. invalidateAll sets that bit and
 * schedules the pass, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zalmerix.util.GridItemImageView;

public final class FeaturedMovieBinding extends FeaturedMovieBindingBase {

    /**
     * Slot numbers here must stay below the 19 passed to mapBindings and must line up with the
     * casts in the constructor. Moving a view to a new slot means changing both.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmerix.R.id.item_movie_image, 1);
        sViewsWithIds.put(com.zalmerix.R.id.custom_ad_featured, 2);
        sViewsWithIds.put(com.zalmerix.R.id.selected_genre, 3);
        sViewsWithIds.put(com.zalmerix.R.id.miniPoster, 4);
        sViewsWithIds.put(com.zalmerix.R.id.view_islive, 5);
        sViewsWithIds.put(com.zalmerix.R.id.btn_premuim, 6);
        sViewsWithIds.put(com.zalmerix.R.id.movietitle, 7);
        sViewsWithIds.put(com.zalmerix.R.id.qualities, 8);
        sViewsWithIds.put(com.zalmerix.R.id.featuted_main_info, 9);
        sViewsWithIds.put(com.zalmerix.R.id.view_movie_rating, 10);
        sViewsWithIds.put(com.zalmerix.R.id.textMovieRelease, 11);
        sViewsWithIds.put(com.zalmerix.R.id.mgenres, 12);
        sViewsWithIds.put(com.zalmerix.R.id.movie_premuim, 13);
        sViewsWithIds.put(com.zalmerix.R.id.PlayButtonIconLinear, 14);
        sViewsWithIds.put(com.zalmerix.R.id.PlayButtonIcon, 15);
        sViewsWithIds.put(com.zalmerix.R.id.linearAddFavorite, 16);
        sViewsWithIds.put(com.zalmerix.R.id.addToFavorite, 17);
        sViewsWithIds.put(com.zalmerix.R.id.addToFavoriteText, 18);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public FeaturedMovieBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FeaturedMovieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // slot 15 comes first. A layout edit that changes a view's class makes its cast throw
        // ClassCastException during construction.
        super(bindingComponent, root,
                (android.widget.TextView) bindings[15],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.ImageView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.Button) bindings[6],
                (RelativeLayout) bindings[2],
                (android.widget.LinearLayout) bindings[9],
                (GridItemImageView) bindings[1],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.TextView) bindings[12],
                (GridItemImageView) bindings[4],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.FrameLayout) bindings[0],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[10]);
        // Type check for a view that gets no field of its own.
        android.widget.TextView selectedGenreView = (android.widget.TextView) bindings[3];
        // Clears the tag the layout left on rootLayout, so later code can use that view's tag.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view depends on a value, so the pass only resets the bit that hasPendingBindings
        // reads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
