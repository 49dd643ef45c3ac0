/*
 * Responds to a choice in a stream-quality dialog, where the clicked index i picks an entry of
 * streams whose url is used. A connected Cast session takes priority and receives that url;
 * otherwise the player-chooser setting decides between a bottom dialog of player options and
 * direct playback. The holder reached through the owner supplies the context, the settings and the
 * cast and play methods.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import dialogs.DialogAnimator;
import model.Episode;
import quality.QualityOption;

public final class StreamOptionClickListener2 implements DialogInterface.OnClickListener {
    public final EpisodeAdapterOwner.EpisodeHolder.LinksCallback owner;
    public final Episode media;
    /**
     * A raw list whose entries are cast to QualityOption when read, so any other element type
     * fails only at click time.
     */
    public final ArrayList streams;
    /**
     * The episode position passed to playEpisode and to the in-app player option; it is not the
     * clicked index.
     */
    public final int position;

    public StreamOptionClickListener2
            (EpisodeAdapterOwner.EpisodeHolder.LinksCallback owner, Episode media, ArrayList streams, int position) {
        this.owner = owner;
        this.media = media;
        this.streams = streams;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        final Episode media = this.media;
        final ArrayList streams = this.streams;
        final int position = this.position;
        final EpisodeAdapterOwner.EpisodeHolder.LinksCallback owner = this.owner;
        final EpisodeAdapterOwner.EpisodeHolder  oo = owner.holder;
        final CastSession session = androidx.datastore.preferences.protobuf.e_2.b(oo.outer.context);
        // A null session, or one that is not connected, falls through to local playback.
        if (session != null && session.isConnected()) {
            oo.castEpisode(media, session, ((QualityOption) streams.get(i)).url);
        } else {
            // Only a setting of exactly 1 shows the player picker; any other value plays at once.
            if(oo.outer.settingsManager.getSettings().getPlayerChooser() == 1){
                final Dialog dialog = new Dialog(oo.outer.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogLayoutHelper.copyAttributes(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout ldxWatch = dialog.findViewById(R.id.vlc);
                LinearLayout Vwatch = dialog.findViewById(R.id.mxPlayer);
                LinearLayout ELWatch = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout WeBCastwatch = dialog.findViewById(R.id.webCast);
                // Every option listener gets the clicked index i and the dialog, so the chosen
                // quality carries over to whichever player is picked.
                ldxWatch.setOnClickListener(new PlayerChoiceClickListener(owner, streams, i, media, dialog,1));
                Vwatch.setOnClickListener(new VungleLoadCallback(i,1,dialog,owner,streams,media));
                WeBCastwatch.setOnClickListener(new ActionClickListener(i,0,dialog,owner,streams,media));
                ELWatch.setOnClickListener(new ConfirmClickListener(owner, media, position, streams, i, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                DialogAnimator.showWithClose(dialog, 2, dialog.findViewById(R.id.bt_close), layoutParams);
            }else{
                final String name = (((QualityOption) streams.get(i)).url);
                // The url comes from the chosen quality entry, but the source object passed is
                // always the episode's first.
                oo.playEpisode(position, media, media.getSources().get(0), name);
            }

        }
    }
}
