package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.util.GridItemImageView;

/**
 * Base binding for the favourites item layout.
 */
public abstract class FavoriteItemBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView titleText;

    public final GridItemImageView image;

    public final TextView subtitleText;

    /**
     * Takes the root view first and the binding component last, unlike the other bindings. The
     * component is passed to super first.
     */
    public FavoriteItemBinding(View v, LinearLayout container, TextView titleText,
            TextView subtitleText, GridItemImageView image, Object holder) {
        super(holder, v, 0);
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
        this.container = container;
    }

    /**
     * Inflates item_fav without attaching it (attachToParent is false), so the caller adds the
     * view. The default binding component is given. The cast holds only while item_fav maps to
     * this class or a subclass.
     */
    public static FavoriteItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (FavoriteItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.zalmerix.R.layout.item_fav, parent, false, component);
    }
}
