package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmerix.R;
import com.zalmerix.ui.player.views.EasyPlexPlayerView;

/**
 * Binding of the player screen (layout activity_easyplex_player). It exposes each view as a
 * final field, set once in the constructor.
 */
public final class EasyPlexPlayerBinding {

    public final FrameLayout root;

    public final EasyPlexPlayerView playerView;

    public final ProgressBar loadingView;

    public final TextView errorText;

    public final LinearLayout messagePanel;

    public final LinearLayout noticePanel;

    public final ImageButton toggleButton;

    public final LinearLayout episodeLayout;

    public final LinearLayout infoLayout;

    public final LinearLayout movieLayout;

    public final LinearLayout nextInfoLayout;

    public final LinearLayout nextLayout;

    public final LinearLayout nextMovieLayout;

    public final LinearLayout nextStreamLayout;

    public final LinearLayout sourceLayout;

    public final LinearLayout subtitlesLayout;

    public final LinearLayout titleLayout;

    public final ImageButton episodeActionButton;

    public final ImageButton episodeCloseButton;

    public final ImageButton movieActionButton;

    public final ImageButton movieCloseButton;

    public final ImageButton nextCloseButton;

    public final ImageButton sourceActionButton;

    public final ImageButton sourceCloseButton;

    public final ImageButton subtitlesCloseButton;

    public final ImageButton titleActionButton;

    public final ImageButton titleCloseButton;

    public final View introOverlay;

    private EasyPlexPlayerBinding(FrameLayout root) {
        this.root = root;
        this.playerView = root.findViewById(R.id.player_view);
        this.loadingView = root.findViewById(R.id.player_loading);
        this.errorText = root.findViewById(R.id.player_error);
        this.messagePanel = root.findViewById(R.id.message_panel);
        this.noticePanel = root.findViewById(R.id.notice_panel);
        this.toggleButton = root.findViewById(R.id.toggle_button);
        this.episodeLayout = root.findViewById(R.id.episode_layout);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.movieLayout = root.findViewById(R.id.movie_layout);
        this.nextInfoLayout = root.findViewById(R.id.next_info_layout);
        this.nextLayout = root.findViewById(R.id.next_layout);
        this.nextMovieLayout = root.findViewById(R.id.next_movie_layout);
        this.nextStreamLayout = root.findViewById(R.id.next_stream_layout);
        this.sourceLayout = root.findViewById(R.id.source_layout);
        this.subtitlesLayout = root.findViewById(R.id.subtitles_layout);
        this.titleLayout = root.findViewById(R.id.title_layout);
        this.episodeActionButton = root.findViewById(R.id.episode_action_button);
        this.episodeCloseButton = root.findViewById(R.id.episode_close_button);
        this.movieActionButton = root.findViewById(R.id.movie_action_button);
        this.movieCloseButton = root.findViewById(R.id.movie_close_button);
        this.nextCloseButton = root.findViewById(R.id.next_close_button);
        this.sourceActionButton = root.findViewById(R.id.source_action_button);
        this.sourceCloseButton = root.findViewById(R.id.source_close_button);
        this.subtitlesCloseButton = root.findViewById(R.id.subtitles_close_button);
        this.titleActionButton = root.findViewById(R.id.title_action_button);
        this.titleCloseButton = root.findViewById(R.id.title_close_button);
        this.introOverlay = root.findViewById(R.id.intro_overlay);
    }

    public static EasyPlexPlayerBinding inflate(LayoutInflater inflater) {
        return new EasyPlexPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_easyplex_player, null, false));
    }

    public View getRoot() {
        return root;
    }
}
