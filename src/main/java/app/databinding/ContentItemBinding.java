/*
 * Holds references to a row's poster image, its rating, title and year texts, and its enclosing
 * layout, so code can fill the row without looking views up. The static inflate method builds that
 * row through the data binding runtime. Because this type is abstract, the runtime must return a
 * concrete subclass of it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final LinearLayout itemLayout;

    public final ImageView posterImage;

    public final TextView ratingText;

    public final TextView titleText;

    public final TextView yearText;

    /**
     * Parameters come in a different order from the fields, and three of them share TextView. A
     * swapped argument raises no error and only puts the wrong view into a field at run time.
     */
    public ContentItemBinding(Object component, View root, ImageView posterImage,
            TextView ratingText, TextView titleText, TextView yearText,
            LinearLayout itemLayout) {
        // Zero observed local fields, so nothing in this binding is observable.
        super(component, root, 0);

        this.ratingText = ratingText;
        this.posterImage = posterImage;
        this.yearText = yearText;
        this.titleText = titleText;
        this.itemLayout = itemLayout;
    }

    /**
     * Inflates content_item, a streaming show row; attachToParent as the adapter passes it.
     */
    public static ContentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ContentItemBinding) ViewDataBinding.inflateInternal(inflater, com.zalmerix.R.layout.content_item,
                parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
