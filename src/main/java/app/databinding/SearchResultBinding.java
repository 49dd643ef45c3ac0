/*
 * Inflates a search result row and resolves its poster, title, info line and play button by id
 * into final fields. Creation goes only through inflate, which adds the row to the parent when
 * asked. getRoot returns the row for a view holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalmerix.R;

/**
 * Binding of a search result row (layout item_search_result): poster, title, year and genre, and
 * the play button. Each view is a final field, set once.
 */
public final class SearchResultBinding {

    public final LinearLayout root;

    public final ImageView image;

    public final TextView title;

    public final TextView info;

    public final ImageButton playButton;

    private SearchResultBinding(LinearLayout root) {
        this.root = root;
        // A missing id makes findViewById return null, so the field would be null rather than this
        // line failing.
        this.image = root.findViewById(R.id.search_result_image);
        this.title = root.findViewById(R.id.search_result_title);
        this.info = root.findViewById(R.id.search_result_info);
        this.playButton = root.findViewById(R.id.search_result_play);
    }

    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the layout's root to be a LinearLayout. Passing the parent supplies its
        // layout params even though the row is not yet attached.
        LinearLayout row = (LinearLayout) inflater.inflate(R.layout.item_search_result, parent, false);
        // The row is added here only when asked, so it is never added twice.
        if (attachToParent) {
            parent.addView(row);
        }
        return new SearchResultBinding(row);
    }

    public View getRoot() {
        return root;
    }
}
