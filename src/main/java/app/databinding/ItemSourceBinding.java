/*
 * Finds a source row's label and indicator once by id; inflate, with or without attaching, is the
 * only way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerix.R;

/**
 * Binding of a row of the player's source, server and quality lists (layout item_source): the
 * row's text and its indicator. Each view is a final field, set once.
 */
public final class ItemSourceBinding {

    public final LinearLayout root;

    public final TextView label;

    public final View indicator;

    private ItemSourceBinding(LinearLayout root) {
        this.root = root;
        this.label = root.findViewById(R.id.item_source_label);
        // indicator is typed as a plain View, so any view type works for it in the layout.
        this.indicator = root.findViewById(R.id.item_source_indicator);
    }

    public static ItemSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the row and the LinearLayout cast holds;
        // parent still supplies layout params.
        View view = inflater.inflate(R.layout.item_source, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemSourceBinding((LinearLayout) view);
    }

    /** A row for a list: inflated with the list's layout params, not attached to it. */
    public static ItemSourceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Delegates so that both overloads share one inflate path.
        return inflate(inflater, parent, false);
    }

    public View getRoot() {
        return root;
    }
}
