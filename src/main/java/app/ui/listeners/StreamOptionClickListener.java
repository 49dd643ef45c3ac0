/*
 * Handles the choice of one entry in a source dialog for an episode. With `kind` 0, `which`
 * indexes the episode's own sources and a chain of checks decides the route: embed page, link
 * resolver, connected cast session, player-choice sheet, or direct playback. Any other `kind`
 * indexes a list of QualityOption instead: it casts when the shared cast session is connected,
 * shows the sheet in stream mode 1, or plays directly. Headers and user agents are written to
 * static AppSettings fields before playback.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import app.ads.ActionClickListener;
import app.ads.PlayerOptionClickListener;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.SeasonsAdapter;
import extractor.LinkExtractor;
import quality.QualityOption;
import model.Episode;
import prefs.SessionManager;
import app.ui.AppSettings;

public final class StreamOptionClickListener implements DialogInterface.OnClickListener {

    /**
     * For kind 0 this is an EpisodeAdapterOwner.EpisodeHolder; for any other kind it is a
     * QualityPickerCallback.
     */
    public final Object owner;

    public final Episode items;

    /**
     * For kind 0 this is the CastSession, which may be null; otherwise it is an ArrayList of
     * QualityOption.
     */
    public final Object payload;

    /**
     * The episode position passed on to playback. In the non-zero branch it also picks which of
     * the episode's sources is passed, while the URL comes from the quality list.
     */
    public final int index;

    public final int kind;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                {
                    EpisodeAdapterOwner.EpisodeHolder holder = (EpisodeAdapterOwner.EpisodeHolder) owner;
                    CastSession session = (CastSession) this.payload;
                    int index = this.index;
                    Episode episode = this.items;
                    // The static header is overwritten only when this source has a non-empty one.
                    // Otherwise the previous source's header stays in effect for later requests.
                    if (episode.getSources().get(which).getHeader() != null && !episode.getSources().get(which).getHeader().isEmpty()) {
                        AppSettings.header = episode.getSources().get(which).getHeader();
                    }
                    if (episode.getSources().get(which).getUserAgent() != null && !episode.getSources().get(which).getUserAgent().isEmpty()) {
                        AppSettings.userAgent = episode.getSources().get(which).getUserAgent();
                    }
                    // The checks run in order, so an embedded source (embed == 1) opens
                    // EmbedActivity even when a cast session is connected.
                    int embed = episode.getSources().get(which).getEmbed();
                    EpisodeAdapterOwner adapterOwner = holder.outer;
                    if (embed == 1) {
                        Intent intent = new Intent(adapterOwner.context, EmbedActivity.class);
                        intent.putExtra("link", episode.getSources().get(which).getLink());
                        adapterOwner.context.startActivity(intent);
                    } else if (episode.getSources().get(which).getResolvable() == 1) {
                        // the link has to be resolved before it can be played
                        adapterOwner.linkExtractor = new LinkExtractor(adapterOwner.context);
                        // A new LinkExtractor has just replaced any earlier one on adapterOwner.
                        // The extractor config is applied only when settings hold one and the p1_2
                        // check returns false.
                        SessionManager sessionManager = adapterOwner.sessionManager;
                        if (sessionManager.getSettings().getExtractorConfig() != null && !androidx.appcompat.widget.p1_2.n(sessionManager)) {
                            LinkExtractor.config = com.applovin.impl.adview.z_2.c(sessionManager, adapterOwner.linkExtractor);
                        }
                        // The key and config are static, so they apply to every LinkExtractor, not
                        // just this one.
                        LinkExtractor.key = AppSettings.resolverKey;
                        LinkExtractor extractor = adapterOwner.linkExtractor;
                        // The listener is attached before resolve() so the resolved result reaches
                        // ResolvedLinkListener with this episode and `which`.
                        extractor.listener = new ResolvedLinkListener(holder, episode, which);
                        extractor.resolve(episode.getSources().get(which).getLink());
                    } else if (session != null && session.isConnected()) {
                        // Casting uses the raw source link; it is reached only for sources that
                        // are neither embedded nor resolvable.
                        holder.castEpisode(episode, session, episode.getSources().get(which).getLink());
                    } else if (adapterOwner.sessionManager.getSettings().getStreamMode() == 1) {
                        // Builds the same full-screen, bottom-anchored player sheet as the anime
                        // path. Its close button is bound with code 2.
                        Dialog dialog = new Dialog(adapterOwner.context);
                        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogActions.lock(dialog, params);
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        View streamVlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                        View streamMxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        View streamEasyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        View streamWebCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Every option receives the holder, the episode, `which` and the dialog;
                        // only the Easyplex option also receives `index`.
                        streamVlc.setOnClickListener(new EpisodeStreamClickListener(holder, episode, which, dialog, 0));
                        streamMxPlayer.setOnClickListener(new EpisodePlayerClickListener(holder, episode, which, dialog, 1));
                        streamWebCast.setOnClickListener(new MultiActionClickListener2(which, 2, holder, episode, dialog));
                        streamEasyplex.setOnClickListener(new EpisodeEasyplexClickListener(holder, episode, index, which, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        DialogHelper.bindClose(dialog, 2, dialog.findViewById(R.id.bt_close), params);
                    } else {
                        // This fallback plays the chosen source directly when there is no cast
                        // session and the stream mode is not 1.
                        String link = episode.getSources().get(which).getLink();
                        holder.startEpisodePlayback(index, episode, episode.getSources().get(which), link);
                    }
                    return;
                }
            default:
                {
                    QualityPickerCallback callback = (QualityPickerCallback) owner;
                    Episode episode = this.items;
                    ArrayList list = (ArrayList) this.payload;
                    int index = this.index;
                    // Unlike kind 0, this branch asks the shared CastContext for the current
                    // session instead of using `payload`.
                    CastSession currentCastSession = CastContext.getSharedInstance().getSessionManager()
                            .getCurrentCastSession();
                    SeasonsAdapter.EpisodeHolder holder = callback.host;
                    if (currentCastSession != null && currentCastSession.isConnected()) {
                        // The cast queue gets the chosen quality's URL, not a link from the
                        // episode's sources.
                        holder.showCastQueuePopup(episode, currentCastSession, ((QualityOption) list.get(which)).url);
                    } else if (holder.outer.sessionManager.getSettings().getStreamMode() == 1) {
                        Dialog dialog = new Dialog(holder.outer.context);
                        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogActions.lock(dialog, params);
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        View streamVlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                        View streamMxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        View streamEasyplex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        View streamWebCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                        streamVlc.setOnClickListener(new QualityStreamClickListener(which, 5, dialog, callback, list, episode));
                        streamMxPlayer.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(which, 10, dialog, callback, list, episode));
                        streamWebCast.setOnClickListener(new ActionClickListener(callback, list, which, episode, dialog, 9));
                        streamEasyplex.setOnClickListener(new PlayerOptionClickListener(callback, episode, index, list, which, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        // This close button is bound with code 16 rather than 2, so its handler
                        // can tell this sheet apart.
                        DialogHelper.bindClose(dialog, 16, dialog.findViewById(R.id.bt_close), params);
                    } else {
                        String url = ((QualityOption) list.get(which)).url;
                        // Example: with index 3 and which 1, it plays the episode's fourth source
                        // entry using the second quality option's URL.
                        holder.playSource(index, episode, episode.getSources().get(index), url);
                    }
                    return;
                }
        }
    }

    // constructor
    public StreamOptionClickListener(Object owner, Episode episode, Object payload, int index, int kind) {
        // The constructor stores `kind` first, but nothing depends on the order of these
        // assignments.
        this.kind = kind;
        this.owner = owner;
        this.items = episode;
        this.payload = payload;
        this.index = index;
    }
}
