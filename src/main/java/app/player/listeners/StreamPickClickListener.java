/*
 * One click listener serves two stream-picking dialogs, and the constructor used sets the kind: 0
 * for a PlaybackSourceObserver with a media item, 1 for a FallbackQualityPickerCallback with a
 * list of links. Owner and extra are stored as Object and cast back in onClick according to kind.
 * For kind 0 the chosen video of the first episode is checked in turn for the embed, resolvable,
 * casting and external-player cases before a plain launch. For kind 1 the external-player setting
 * chooses between a player bottom sheet and starting playback through the ads-manager callback.
 */
package app.player.listeners;

import ad.AdSlot;
import dialogs.DialogAnimator;
import app.download3.DownloadOptionClickListener;
import app.playback.FallbackQualityClickListener;
import app.playback.FallbackQualityPickerCallback;
import app.playback.AdsManager.AdsManagerCallback;
import app.search.ui.SearchOptionClickListener;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.MultiActionClickListener2;
import app.ui.listeners.WebCastClickListener;
import quality.QualityOption;
import list.InterstitialLoader;
import serie.CastMediaRequest;
import serie.MediaItem2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.seriedetails.QualityPickerListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity.PlaybackSourceObserver;

import java.util.ArrayList;

public final class StreamPickClickListener implements DialogInterface.OnClickListener {
    /**
     * kind decides how owner and extra are cast. The two constructors set only 0 and 1, and the
     * switch treats any value other than 0 as 1.
     */
    public final int kind;
    public final Object owner;
    public final AdSlot series;
    public final CastMediaRequest info;
    /**
     * In kind 0, extra holds the MediaItem2 passed on to the launch calls; in kind 1, it holds the
     * raw list of QualityOption links.
     */
    public final Object extra;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind1 = this.kind;
        Object extra1 = this.extra;
        Object owner1 = this.owner;
        switch (kind1) {
            case 0: {

                final SerieDetailsActivity.PlaybackSourceObserver playbackSourceObserver = (SerieDetailsActivity.PlaybackSourceObserver) owner1;
                final CastMediaRequest castMediaRequest = this.info;
                final MediaItem2 seasonSet = (MediaItem2) extra1;
                final AdSlot seriesWrapper = this.series;

                // Only the first episode of the ad slot is read, and which indexes its video list;
                // with videos A, B and C, picking the second row checks B. The embed check comes
                // first, so an embed video opens EmbedActivity with its link and nothing else
                // runs.
                if ((seriesWrapper.getEpisodes().get(0).getVideos().get(which)).getEmbed() == 1) {
                    Intent intent = new Intent(playbackSourceObserver.activity, EmbedActivity.class);
                    intent.putExtra("link", (seriesWrapper.getEpisodes().get(0).getVideos().get(which)).getLink());
                    playbackSourceObserver.activity.startActivity(intent);
                    return;
                }
                // A resolvable video goes to an InterstitialLoader whose callback is a
                // QualityPickerListener built from the same owner, ad slot, cast request and media
                // item; the callback is assigned before load so the result reaches it.
                if ((seriesWrapper.getEpisodes().get(0).getVideos().get(which)).getResolvable() == 1) {
                    InterstitialLoader interstitialManager = new InterstitialLoader(playbackSourceObserver.activity);
                    interstitialManager.callback = new QualityPickerListener(playbackSourceObserver, seriesWrapper, castMediaRequest, seasonSet);
                    interstitialManager.load((seriesWrapper.getEpisodes().get(0).getVideos().get(which)).getLink());
                    return;
                }
                // Casting is checked only after the embed and resolvable cases, so neither of
                // those ever reaches the queue popup.
                if (playbackSourceObserver.activity.castSession != null && playbackSourceObserver.activity.castSession.isConnected()) {
                    playbackSourceObserver.showAddToQueuePopup(seriesWrapper, (seriesWrapper.getEpisodes().get(0).getVideos().get(which)).getLink());
                    return;
                }
                // With the external player set to 1, a three-row sheet opens; unlike kind 1 it has
                // no webCast row, and the close button gets a DialogDismissClickListener instead
                // of an entrance animation.
                if (playbackSourceObserver.activity.appConfig.getSettings().getExternalPlayer() == 1) {
                    final Dialog customDialog = new Dialog(playbackSourceObserver.activity);
                    customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    customDialog.setContentView(R.layout.dialog_bottom_stream);
                    customDialog.setCancelable(false);
                    WindowManager.LayoutParams animationLayoutParams = androidx.lifecycle.p_2.d(0, customDialog.getWindow());
                    CastQueueUtil.applyLayout(customDialog, animationLayoutParams);
                    animationLayoutParams.gravity = Gravity.BOTTOM;
                    animationLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    animationLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlcOption = customDialog.findViewById(R.id.vlc);
                    LinearLayout mx_playerOption = customDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexOption = customDialog.findViewById(R.id.easyplexPlayer);
                    vlcOption.setOnClickListener(new MultiActionClickListener2(which, 4, playbackSourceObserver, seriesWrapper, customDialog));
                    mx_playerOption.setOnClickListener(new SearchOptionClickListener(playbackSourceObserver, seriesWrapper, which, customDialog, 2));
                    // The easyplex row gets the cast request and media item but not the chosen
                    // index.
                    easyPlexOption.setOnClickListener(new DownloadOptionClickListener(playbackSourceObserver, castMediaRequest, seriesWrapper, seasonSet, customDialog, 3));
                    customDialog.show();
                    customDialog.getWindow().setAttributes(animationLayoutParams);
                    (customDialog.findViewById(R.id.bt_close)).setOnClickListener(new DialogDismissClickListener(customDialog, 14));
                    customDialog.show();
                    customDialog.getWindow().setAttributes(animationLayoutParams);
                    return;
                }
                // The direct launch takes no link or index, only the cast request, ad slot and
                // media item.
                SerieDetailsActivity.launchPlayer(
                        playbackSourceObserver.activity,
                        castMediaRequest,
                        seriesWrapper,
                        seasonSet
                );
                return;
            }
            default: {

                // In kind 1 the owner is a fallback quality picker and extra is its link list; the
                // settings, context and ads callback are all reached through the owner's parent
                // handler.
                final FallbackQualityPickerCallback offCastPlayCallback = (FallbackQualityPickerCallback) owner1;
                final ArrayList listLinks = (ArrayList) extra1;
                final AdSlot seriesWrapper = this.series;
                final CastMediaRequest castMedia = this.info;
                AdsManagerCallback.StreamClickHandler embedHostListener = offCastPlayCallback.parent;

                // The setting is reached through the parent handler's ads callback, not through an
                // activity.
                if (embedHostListener.callback.manager.settings.getSettings().getExternalPlayer() == 1) {
                    Dialog customDialog = new Dialog(embedHostListener.callback.manager.context);
                    WindowManager.LayoutParams animationLayoutParams = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(customDialog, 1, R.layout.dialog_bottom_stream, false));
                    CastQueueUtil.applyLayout(customDialog, animationLayoutParams);
                    animationLayoutParams.gravity = Gravity.BOTTOM;
                    animationLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    animationLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlcOption = customDialog.findViewById(R.id.vlc);
                    LinearLayout mx_playerOption = customDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexOption = customDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = customDialog.findViewById(R.id.webCast);
                    // Every row here receives the owner, link list, ad slot, chosen index and
                    // dialog; only the easyplex row also gets the cast request.
                    vlcOption.setOnClickListener(new WebCastClickListener(offCastPlayCallback, listLinks, which, seriesWrapper, customDialog, 9));
                    mx_playerOption.setOnClickListener(new EasyplexOpenListener(which, 8, customDialog, offCastPlayCallback, listLinks, seriesWrapper));
                    webCast.setOnClickListener(new ActionClickListener(which, 9, customDialog, offCastPlayCallback, listLinks, seriesWrapper));
                    easyPlexOption.setOnClickListener(
                            new FallbackQualityClickListener(
                                    offCastPlayCallback,
                                    seriesWrapper,
                                    castMedia,
                                    listLinks,
                                    which,
                                    customDialog
                            )
                    );
                    // The params are applied after show() and passed with the close button to the
                    // entrance animation.
                    customDialog.show();
                    customDialog.getWindow().setAttributes(animationLayoutParams);
                    DialogAnimator.animateIn(customDialog, 23, customDialog.findViewById(R.id.bt_close), animationLayoutParams);
                    return;
                }
                AdsManagerCallback adsManagerCallback = embedHostListener.callback;
                // Without an external player, playback starts through the static startPlayback
                // with the ads callback, ad slot, cast request, 0 and the chosen link's URL; an
                // index outside the list throws.
                AdsManagerCallback.startPlayback(adsManagerCallback, seriesWrapper, castMedia, 0, ((QualityOption) listLinks.get(which)).url);
                return;
            }
        }
    }

    /**
     * Kind 0 keeps no link list; the stream is read from the ad slot's first episode when the
     * click arrives.
     */
    public StreamPickClickListener(final PlaybackSourceObserver playbackSourceObserver, final AdSlot series, final CastMediaRequest castMediaRequest, final MediaItem2 itm_poster2) {
        this.kind = 0;
        this.owner = playbackSourceObserver;
        this.series = series;
        this.info = castMediaRequest;
        this.extra = itm_poster2;
    }

    /**
     * Kind 1 keeps the link list in extra and stores no media item.
     */
    public StreamPickClickListener(final FallbackQualityPickerCallback offCastPlayCallback, final ArrayList listLinks, final AdSlot series, final CastMediaRequest castMediaRequest) {
        this.kind = 1;
        this.owner = offCastPlayCallback;
        this.extra = listLinks;
        this.series = series;
        this.info = castMediaRequest;
    }
}
