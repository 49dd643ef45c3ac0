/*
 * Looks up the views of a player episode row once by id and keeps them in final fields. inflate is
 * the only way to build one, and it always returns a binding over the row itself.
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
 * Binding of an episode row of the player's episode list (layout row_player_episodes): the
 * still, the number, title and description, the play button, and the download progress bar with
 * its text. Each view is a final field, set once.
 */
public final class EpisodeRowBinding {

    public final LinearLayout root;

    public final ImageView poster;

    public final TextView titleText;

    public final TextView episodeText;

    public final TextView descriptionText;

    public final ImageButton playButton;

    public final ProgressBar progressBar;

    public final TextView remainingText;

    private EpisodeRowBinding(LinearLayout root) {
        this.root = root;
        // Any id absent from the layout leaves its field null.
        this.poster = root.findViewById(R.id.row_episode_poster);
        this.titleText = root.findViewById(R.id.row_episode_title);
        this.episodeText = root.findViewById(R.id.row_episode_number);
        this.descriptionText = root.findViewById(R.id.row_episode_description);
        this.playButton = root.findViewById(R.id.row_episode_play);
        this.progressBar = root.findViewById(R.id.row_episode_progress);
        this.remainingText = root.findViewById(R.id.row_episode_remaining);
    }

    public static EpisodeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row rather than the parent, and parent still
        // supplies the row's layout params, so the cast below sees the LinearLayout.
        View view = inflater.inflate(R.layout.row_player_episodes, parent, false);
        if (attachToParent) {
            // Attaching afterwards keeps those layout params.
            parent.addView(view);
        }
        // Fails with ClassCastException if the layout's root is not a LinearLayout.
        return new EpisodeRowBinding((LinearLayout) view);
    }

    public View getRoot() {
        return root;
    }
}
