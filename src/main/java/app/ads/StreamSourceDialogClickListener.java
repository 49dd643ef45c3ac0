/*
 * Handles a tap in a source-list dialog, where i is the tapped row in sources. If a cast session
 * is connected, the chosen url goes to the holder's startCastPlayback. Otherwise, player type 1
 * opens a bottom dialog of four player options. Each option listener receives the owner, the
 * sources, i, the movie and the options dialog, and some also receive index or the link state. Any
 * other player type calls SourceListHolder.startStream with the chosen url, its quality label and
 * index.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.e_2;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.ConfirmClickListener;
import app.ui.listeners.QualityOptionClickListener;
import content.ContentState;
import serie.MediaItem2;
import quality.QualityOption;

public final class StreamSourceDialogClickListener implements DialogInterface.OnClickListener {
    public final SourceListRenderer.SourceListHolder.ItemActionHolder owner;
    public final MediaItem2 movie;
    public final ArrayList sources;
    public final ContentState linkProvider;
    public final int index;

    public StreamSourceDialogClickListener(SourceListRenderer.SourceListHolder.ItemActionHolder owner, MediaItem2 movie, ArrayList sources, ContentState linkProvider, int index) {
        this.owner = owner;
        this.movie = movie;
        this.sources = sources;
        this.linkProvider = linkProvider;
        this.index = index;
    }

    /**
     * i comes from the dialog: tapping the second row gives 1, which selects sources.get(1).
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MediaItem2 movie = this.movie;
        ArrayList sources = this.sources;
        ContentState linkProvider = this.linkProvider;
        int index = this.index;
        SourceListRenderer.SourceListHolder.ItemActionHolder owner = this.owner;
        SourceListRenderer.SourceListHolder holder = owner.outerHost;
        CastSession session = e_2.b(holder.outer.context);
        // A null or disconnected session means local playback; only a connected session reaches
        // the cast call at the end.
        if (session == null || !session.isConnected()) {
            SourceListRenderer controller = holder.outer;
            if (controller.sessionManager.getSettings().getPlayerType() == 1) {
                final Dialog options = new Dialog(controller.context);
                final WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(options, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.applyWindowStyle(options, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = options.findViewById(R.id.vlc);
                LinearLayout mxplayer = options.findViewById(R.id.mxPlayer);
                LinearLayout easyplex_player = options.findViewById(R.id.easyplexPlayer);
                LinearLayout web_cast = options.findViewById(R.id.webCast);
                // i picks the source, while index is passed on unchanged to the listeners that
                // take it.
                vlc.setOnClickListener(new DialogPlayClickListener(owner, sources, i, movie, linkProvider, options));
                mxplayer.setOnClickListener(new ConfirmClickListener(owner, sources, i, movie, index, options, 1));
                web_cast.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(i, 6, options, owner, sources, movie));
                easyplex_player.setOnClickListener(new QualityOptionClickListener(owner, movie, sources, i, index, options));
                options.show();
                options.getWindow().setAttributes(lp);
                // The close button is wired with a CloseButtonListener on the options dialog.
                options.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(options, 8));
                options.show();
                options.getWindow().setAttributes(lp);
                // Returning here keeps the direct startStream below from also running when the
                // chooser is shown.
                return;
            }
            // Passes the chosen source's quality label along with its url.
            SourceListRenderer.SourceListHolder.startStream(holder, movie, ((QualityOption) sources.get(i)).url, ((QualityOption) sources.get(i)).quality, index);
            return;
        }
        // Cast playback uses only the url; quality and index are not passed.
        holder.startCastPlayback(session, movie, ((QualityOption) sources.get(i)).url);
    }
}
