/*
 * Hand-written binding. inflate builds the row, and the private constructor finds each child once
 * by id, so holders read fields instead of calling findViewById on every bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmerix.R;

/**
 * Binding of a continue-watching row (layout item_continue_watching): poster, title, the download
 * progress of the title and the remove-from-history button. The progress views are read as
 * progressLayout, progressBar and progressText, or as downloadProgressLayout, downloadProgressBar
 * and downloadSizeText; both name the same views.
 */
public final class ContinueWatchingBinding {

    public final LinearLayout root;

    public final ImageView image;

    public final TextView title;

    public final LinearLayout progressLayout;

    public final ProgressBar progressBar;

    public final TextView progressText;

    public final LinearLayout downloadProgressLayout;

    public final ProgressBar downloadProgressBar;

    public final TextView downloadSizeText;

    public final ImageButton removeButton;

    private ContinueWatchingBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not in this layout. The field then stays
        // null, and the failure shows up only when the field is used.
        this.image = root.findViewById(R.id.continue_image);
        this.title = root.findViewById(R.id.continue_title);
        this.progressLayout = root.findViewById(R.id.continue_progress_layout);
        this.progressBar = root.findViewById(R.id.continue_progress_bar);
        this.progressText = root.findViewById(R.id.continue_progress_text);
        // These reuse the views found above, so they must come after those assignments.
        this.downloadProgressLayout = this.progressLayout;
        this.downloadProgressBar = this.progressBar;
        this.downloadSizeText = this.progressText;
        this.removeButton = root.findViewById(R.id.continue_remove);
    }

    public static ContinueWatchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so that inflate returns the row itself, which the cast
        // below needs; with true it would return parent. Attaching is then done by hand, which
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.item_continue_watching, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ContinueWatchingBinding((LinearLayout) view);
    }

    public View getRoot() {
        return root;
    }
}
