/*
 * Binds a live-TV grid row. The constructor maps the root and three views with ids into a
 * four-slot array, casts them into fields, clears the root's layout tag and records this binding
 * on the root. No variables exist, so the only state is the dirty flag, set by invalidateAll and
 * cleared by executeBindings, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Binding for item_streaming_twolines, a row of the live-TV grid: the channel's poster, its rating
 * and a line of cast text. No variables.
 */
public class ItemStreamingTwolinesBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, found by its layout tag; the others are found by their ids.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * -1 marks every bit dirty; the constructor's invalidateAll then sets it to 1, and
     * hasPendingBindings counts any nonzero value.
     */
    public long dirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.poster_image, 1);
        viewIndexMap.put(R.id.cast_text, 2);
        viewIndexMap.put(R.id.rating_text, 3);
    }

    public final LinearLayout itemLayout;
    public final ImageView posterImage;
    public final TextView castText;
    public final TextView ratingText;

    public ItemStreamingTwolinesBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, then poster_image at 1, cast_text at 2 and rating_text at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private ItemStreamingTwolinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemLayout = (LinearLayout) bindings[0];
        this.posterImage = (ImageView) bindings[1];
        this.castText = (TextView) bindings[2];
        this.ratingText = (TextView) bindings[3];
        // The root's layout tag is cleared, then the root holds this binding.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemStreamingTwolinesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false returns the row itself; here parent only supplies its layout params.
        View root = inflater.inflate(R.layout.item_streaming_twolines, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemStreamingTwolinesBinding(null, root);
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
        // Returns false for any id, since there are no variables to set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass just clears the flag; hasPendingBindings then returns
     * false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
