/*
 * Inflates the genre list layout and finds its back button and toolbar title by id once, in the
 * private constructor. inflate is the only way to build one, and getRoot gives the inflated view
 * to the fragment.
 */
package genres;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;

/**
 * Binding for fragment_genre_list: the back button and the toolbar title.
 */
public final class GenreListBinding implements ViewBinding {
    public final View rootView;
    public final ImageButton backButton;
    public final TextView toolbarTitle;

    private GenreListBinding(View rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.genre_back_button);
        this.toolbarTitle = rootView.findViewById(R.id.genre_toolbar_title);
    }

    public static GenreListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand means the returned view is
        // always the layout's own root, whichever way attachToParent is set.
        View view = inflater.inflate(R.layout.fragment_genre_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new GenreListBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
