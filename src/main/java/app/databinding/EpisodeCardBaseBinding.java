/*
 * Holds the views of one episode card in public final fields, so list code can reach them without
 * lookups. The abstract class fixes the constructor order, and a static inflate builds the
 * concrete binding. Whatever attachToParent says, inflate always hands the row's own root view to
 * the implementation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmerix.R;

/**
 * Base binding for one row of the anime episode list (item_episode_card): the cover, title and
 * overview, the play and download buttons, and the progress bar with its size text. EpisodeCardBinding
 * is the implementation that looks the views up.
 */
public abstract class EpisodeCardBaseBinding extends ViewDataBinding {

    public final FrameLayout cardView;

    public final ImageButton downloadButton;

    public final ConstraintLayout itemRoot;

    public final ImageView coverImage;

    public final TextView overviewText;

    public final TextView titleText;

    public final ImageButton playButton;

    public final ProgressBar progressBar;

    public final TextView sizeText;

    /**
     * Subclasses pass the views in this order. The two ImageButtons and the three TextViews share
     * types, so a swap compiles but wires the wrong view.
     */
    public EpisodeCardBaseBinding(Object bindingComponent, View root, FrameLayout cardView,
                                  ImageButton downloadButton, ConstraintLayout itemRoot, ImageView coverImage,
                                  TextView overviewText, TextView titleText, ImageButton playButton,
                                  ProgressBar progressBar, TextView sizeText) {
        // No observable fields, so the local field count is 0.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.downloadButton = downloadButton;
        this.itemRoot = itemRoot;
        this.coverImage = coverImage;
        this.overviewText = overviewText;
        this.titleText = titleText;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
    }

    /**
     * Inflates item_episode_card into parent's context (attached when attachToParent) and binds it.
     */
    public static EpisodeCardBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflater returns parent rather than the row, so the
        // next step picks the row back out.
        View root = inflater.inflate(R.layout.item_episode_card, parent, attachToParent);
        if (attachToParent) {
            // The inflated row was just appended, so it is the last child; for example, a parent
            // that held 3 rows before inflation has the new one at index 3.
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        // A null binding component is passed, and the implementation receives the row root in both
        // cases.
        return new EpisodeCardBinding(null, root);
    }
}
