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

    private EasyPlexPlayerBinding(FrameLayout root) {
        this.root = root;
        this.playerView = root.findViewById(R.id.player_view);
        this.loadingView = root.findViewById(R.id.player_loading);
        this.errorText = root.findViewById(R.id.player_error);
        this.messagePanel = root.findViewById(R.id.message_panel);
        this.noticePanel = root.findViewById(R.id.notice_panel);
        this.toggleButton = root.findViewById(R.id.toggle_button);
    }

    public static EasyPlexPlayerBinding inflate(LayoutInflater inflater) {
        return new EasyPlexPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_easyplex_player, null, false));
    }

    public View getRoot() {
        return root;
    }
}
