/*
 * Inflates a related-title row and resolves its poster and title by id into final fields. getRoot
 * hands back the row for the list's view holder. The poster field is given a second name so code
 * that reads either name gets the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;

/**
 * Binding of a related title's row (layout item_related): the row, its poster and its name. The
 * lists read the poster as posterImage or image.
 */
public final class RelatedItemBinding implements ViewBinding {

    public final LinearLayout itemLayout;

    public final ImageView posterImage;

    public final ImageView image;

    public final TextView titleText;

    private RelatedItemBinding(LinearLayout root) {
        this.itemLayout = root;
        this.posterImage = root.findViewById(R.id.related_item_poster);
        // This is an alias, not a second lookup, so both names always refer to one ImageView.
        this.image = this.posterImage;
        this.titleText = root.findViewById(R.id.related_item_title);
    }

    public static RelatedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets attachToParent decide
        // placement. The row still gets the parent's layout params.
        View root = inflater.inflate(R.layout.item_related, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This cast requires the layout's root to be a LinearLayout.
        return new RelatedItemBinding((LinearLayout) root);
    }

    @Override
    public View getRoot() {
        return itemLayout;
    }
}
