/*
 * Holds references to a row's name text, circular avatar and enclosing layout, and inflates that
 * row through the data binding runtime. The runtime returns a concrete subclass, since this type
 * is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class ProfileItemBinding extends ViewDataBinding {

    public final CircularImageView avatar;

    public final LinearLayout itemLayout;

    public final TextView nameText;


    public static final int NO_ID = 0;
    public ProfileItemBinding(Object component, View root, TextView nameText, CircularImageView avatar,
            LinearLayout itemLayout) {
        // Zero observed local fields, so nothing in this binding is observable.
        super(component, root, 0);
        this.nameText = nameText;
        this.avatar = avatar;
        this.itemLayout = itemLayout;
    }

    /**
     * Inflates item_cast, a cast row; attachToParent as the adapter passes it.
     */
    public static ProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A RecyclerView adapter must pass false for attachToParent, because RecyclerView attaches
        // item views itself.
        return (ProfileItemBinding) ViewDataBinding.inflateInternal(inflater, com.zalmerix.R.layout.item_cast,
                parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
