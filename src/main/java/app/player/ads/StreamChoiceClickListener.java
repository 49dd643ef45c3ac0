/*
 * Handles a row tap in a stream or quality dialog, with the behaviour chosen by mode and the
 * Object fields cast back per mode. The default case plays one source of a series episode. It
 * first copies the source's headers and user agent into AppSettings. Then, in this order of
 * precedence, it opens an embed page, resolves the link, casts it to a connected session, shows an
 * external-player chooser, or plays it in the built-in player. Modes 0 and 1 build a
 * PlaybackRequest for a movie quality and pass it to the player's preparePlayback.
 */
package app.player.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.ads.AdDisplayClickListener;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.QualityChoiceCallback2;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.ReviewOptionClickListener;
import app.player.listeners.SeasonsAdapter;
import app.search.ui.ExternalPlayerClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogOptionClickListener;
import content.ContentState;
import dialogs.DialogAnimator;
import download.PlaybackRequest;
import list.InterstitialLoader;
import model.Episode;
import model.EpisodeSource;
import player.PlayerController;
import prefs.SessionManager;
import quality.QualityOption;
import serie.MediaItem2;
import app.ui.AppSettings;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener
{
    /**
     * The first constructor takes the mode from its caller. The second always sets 2, which falls
     * to the default case, as does any value other than 0 and 1.
     */
    public final int mode;

    /**
     * Typed as Object so one field can hold what each mode casts it to: QualityResultListener in
     * mode 0, QualityChoiceCallback2 in mode 1, and SeasonsAdapter.EpisodeHolder otherwise.
     */
    public final Object holder;

    public final Object item;

    /**
     * In modes 0 and 1 this picks the media.getVideos() entry that supplies the label, HLS value,
     * referer, headers and flags. In the default case it is passed on to the built-in player and
     * to the chooser's in-app option.
     */
    public final int index;

    /**
     * Holds the quality list in modes 0 and 1, and the CastSession in the default case.
     */
    public final Object list;

    public StreamChoiceClickListener(InterstitialLoader.ItemActionHolder holder, MediaItem2 item, int index, ArrayList list, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.index = index;
        this.list = list;
    }

    public StreamChoiceClickListener(int index, CastSession session, Episode item, SeasonsAdapter.EpisodeHolder holder) {
        this.mode = 2;
        this.holder = holder;
        this.item = item;
        this.list = session;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        final int mode = this.mode;
        Object list = this.list;
        Object item = this.item;
        Object holder = this.holder;
        int index = this.index;
        switch (mode) {
            default: {
                SeasonsAdapter.EpisodeHolder episodeHolder = (SeasonsAdapter.EpisodeHolder) holder;
                Episode episode = (Episode) item;
                CastSession session = (CastSession) list;
                // The header and user-agent statics are overwritten only by non-null, non-empty
                // values, so an empty value leaves whatever an earlier source stored.
                if (((EpisodeSource) episode.getSources().get(which)).getHeaders() != null && !((EpisodeSource) episode.getSources().get(which)).getHeaders().isEmpty())
                    AppSettings.streamHeaders = ((EpisodeSource) episode.getSources().get(which)).getHeaders();
                if (((EpisodeSource) episode.getSources().get(which)).getUserAgent() != null && !((EpisodeSource) episode.getSources().get(which)).getUserAgent().isEmpty())
                    AppSettings.streamUserAgent = ((EpisodeSource) episode.getSources().get(which)).getUserAgent();
                SeasonsAdapter adapter = episodeHolder.adapter;
                // An embed value of 1 sends the link to EmbedActivity and skips every later
                // branch.
                if (((EpisodeSource) episode.getSources().get(which)).getEmbed() == 1) {
                    Intent embedIntent = new Intent(adapter.context, EmbedActivity.class);
                    embedIntent.putExtra("link", episode.getSources().get(which).getLink());
                    adapter.context.startActivity(embedIntent);
                    break;
                }
                // A resolvable source goes through a new InterstitialLoader. Its
                // QualityPickerCallback receives the tapped index, the episode, the holder and the
                // cast session that CastContext reports at this moment.
                if (episode.getSources().get(which).getResolvable() == 1) {
                    CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                    adapter.linkResolver = new InterstitialLoader(adapter.context);
                    SessionManager config = adapter.configProvider;
                    // An auth token is set only when a resolver key exists and p1_2.n returns
                    // false. apiKey is then set from AppSettings.resolverKey in every case.
                    if (config.getSettings().getResolverKey() != null && !androidx.appcompat.widget.p1_2.n(config))
                        InterstitialLoader.authToken = com.applovin.impl.adview.z_2.c(config, adapter.linkResolver);
                    InterstitialLoader.apiKey = AppSettings.resolverKey;
                    adapter.linkResolver.callback = new QualityPickerCallback(which, castSession, episode, episodeHolder);
                    adapter.linkResolver.resolve(episode.getSources().get(which).getLink());
                    break;
                }
                // A connected session takes precedence over the chooser and the built-in player,
                // so the link goes to the cast queue popup.
                if (session != null && session.isConnected()) {
                    episodeHolder.showCastQueuePopup(episode, session, episode.getSources().get(which).getLink());
                    break;
                }
                // When the player chooser setting is 1, a bottom dialog offers four players. Each
                // option gets its own listener with the same holder, episode and tapped row; only
                // the in-app option also receives index.
                if (adapter.configProvider.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(adapter.context);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    CastQueueUtil.copyAttributes(dialog, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlcOption = (LinearLayout)dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerOption = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexOption = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCastOption = (LinearLayout)dialog.findViewById(R.id.webCast);
                    vlcOption.setOnClickListener(new AdDisplayClickListener(episodeHolder, episode, which, dialog, 2));
                    mxPlayerOption.setOnClickListener(new DialogOptionClickListener(episodeHolder, episode, which, dialog, 3));
                    webCastOption.setOnClickListener(new ExternalPlayerClickListener(episodeHolder, episode, which, dialog, 1));
                    easyplexOption.setOnClickListener(new ReviewOptionClickListener(episodeHolder, episode, index, which, dialog));
                    dialog.show();
                    // The full-size, bottom-gravity params are applied to the window after show,
                    // and then passed to DialogAnimator together with the close button.
                    dialog.getWindow().setAttributes(layoutParams);
                    DialogAnimator.showDialog(dialog, 17, dialog.findViewById(R.id.bt_close), layoutParams);
                    break;
                }
                // With no embed, no resolving, no connected session and no chooser, the source
                // plays in the built-in player.
                episodeHolder.playInPlayer(index, episode, episode.getSources().get(which), episode.getSources().get(which).getLink());
                break;
            }
            case 1: {
                QualityChoiceCallback2 callback = (QualityChoiceCallback2) holder;
                MediaItem2 media = (MediaItem2) item;
                ArrayList sources = (ArrayList) list;
                MovieListAdapter helper = callback.owner;
                // Mode 1 passes media.getId() as is and takes the subtitle URL from the
                // MovieListAdapter. It reaches the player by casting the adapter's context to
                // EasyPlexMainPlayer, and it does not set currentMediaItem.
                PlaybackRequest request = PlaybackRequest.create(media.getId(), null, ((ContentState)media.getVideos()
                                .get(index)).getLabel(), "0", media.getOverview(), ((QualityOption) sources.get(which)).url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, media
                                .getPremium(), ((ContentState)media.getVideos()
                                        .get(index)).getHls(), media.getEpisodeNumber(),
                        media.getVideoProvider(), media.getSubtitleIndex(), media.getAudioIndex(), helper
                                .subtitleUrl, null, media.getVoteAverage(), ((ContentState)media.getVideos()
                                .get(index)).getReferer(), ((ContentState)media.getVideos()
                                .get(index)).getHeaders(), ((ContentState)media.getVideos()
                                .get(index)).getFlags());
                ((EasyPlexMainPlayer) helper.context).preparePlayback(request);
                break;
            }
            case 0: {
                QualityResultListener callback = (QualityResultListener) holder;
                MediaItem2 media = (MediaItem2) item;
                ArrayList sources = (ArrayList) list;
                EasyPlexMainPlayer player = callback.player;
                // Mode 0 stores the request as player.currentMediaItem before preparing it. It
                // reads pendingSeek and playbackOffsetSeconds from the controller at click time,
                // and uses player.selectedUrl in the slot where mode 1 passes the subtitle URL.
                player.preparePlayback(player.currentMediaItem = PlaybackRequest.create(String.valueOf(media.getId()), String.valueOf(media.getId()), ((ContentState)media.getVideos()
                                .get(index)).getLabel(), "0", media.getOverview(), ((QualityOption) sources.get(which)).url, media.getPosterPath(), null, null, null, null, null, null, null, null, null, null,
                        ((ContentState)media.getVideos()
                                .get(index)).getHls(), media.getEpisodeNumber(),
                        media.getVideoProvider(), ((PlayerController) player.getPlayerController())
                                .pendingSeek.get(), ((PlayerController) player.getPlayerController())
                                .playbackOffsetSeconds.get(), player.selectedUrl, null, media.getVoteAverage(), ((ContentState)media.getVideos()
                                .get(index)).getReferer(), ((ContentState)media.getVideos()
                                .get(index)).getHeaders(), ((ContentState)media.getVideos()
                                .get(index)).getFlags()));
                break;
            }
        }
    }
}
