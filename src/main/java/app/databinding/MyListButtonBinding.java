/*
 * Inflates a featured row and looks up its six child views by id once, keeping them in final
 * fields. The only way to build one is the static inflate, which inflates without attaching and
 * adds the row to the parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerix.R;

/**
 * Binding of a featured row (layout my_list_button): the poster, the title, the play button and
 * the My List button with its icon and label. Each view is a final field, set once.
 */
public final class MyListButtonBinding {

    public final FrameLayout root;

    public final ImageView image;

    public final TextView title;

    public final ImageButton playButton;

    public final LinearLayout myListButton;

    public final ImageView icon;

    public final TextView label;

    private MyListButtonBinding(FrameLayout root) {
        this.root = root;
        // findViewById returns null when the id is missing from the layout, so each field is null
        // in that case instead of failing here.
        this.image = root.findViewById(R.id.featured_image);
        this.title = root.findViewById(R.id.featured_title);
        this.playButton = root.findViewById(R.id.featured_play);
        this.myListButton = root.findViewById(R.id.featured_my_list);
        this.icon = root.findViewById(R.id.featured_my_list_icon);
        this.label = root.findViewById(R.id.featured_my_list_label);
    }

    public static MyListButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching false lets the row take its layout params from the
        // parent without being added twice when attachToParent is true.
        View row = inflater.inflate(R.layout.my_list_button, parent, false);
        if (attachToParent) {
            parent.addView(row);
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new MyListButtonBinding((FrameLayout) row);
    }

    public View getRoot() {
        return root;
    }
}
