/*
 * Handles a tap on an item in a list dialog. paramInt is the tapped index and is used to pick the
 * matching entry from the list or payload object. The action code fixed at construction selects
 * one of five paths: cases 0 to 3 and a default. Action 0 opens an episode source externally,
 * through a link resolver or directly. Actions 1 and the default either play the chosen quality or
 * first build a bottom sheet for picking an external player. Action 2 sets stream headers and then
 * embeds, casts or plays a video. Action 3 rebuilds the player's media request with the new
 * quality and restarts playback.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;
import android.view.Window;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.ActionClickListener;
import app.ads.DownloadActions;
import app.ui.listeners.PlayerChoiceClickListener;
import app.ads.QualitySelectionListener;
import app.ads.SourceListRenderer;
import app.player.ads2.QualitySelectionCallback2;
import app.player.listeners.QualitySelectCallback;
import list.InterstitialLoader;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;
import player.PlayerController;
import quality.QualityOption;
import serie.MediaItem2;
import content.ContentState;
import stream.MediaRequest;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.DialogHelper;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick; any value other than 0 to 3 goes to the default branch, which
     * expects a QualitySelectCallback owner.
     */
    public final int action;
    public final Object owner;
    /**
     * Constructor order is (action, owner, list, payload). Which of list and payload holds the
     * item list varies by branch: action 1 keeps the quality list in payload, while action 3 and
     * the default keep it in list.
     */
    public final Object payload, list;

    public StreamChoiceClickListener(int action, Object owner, Object list, Object payload) {
        this.action = action;
        this.owner = owner;
        this.list = list;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        switch (action){
            case 0: {
                EpisodeAdapterOwner episodeadapterowner = (EpisodeAdapterOwner) owner;
                List links=(List) list;
                Episode episode=(Episode) payload;
                // A source whose restricted() value is 1 is never opened; the user sees the
                // no-stream dialog instead.
                if (((EpisodeSource)links.get(paramInt)).restricted() != 1){
                    // Link mode 1 and every other mode follow the same three-way choice. They
                    // differ only in the resolver callback class and in whether openLink or
                    // openLinkDirect is used for plain links.
                    if (episodeadapterowner.settingsManager
                            .getSettings()
                            .getLinkMode() == 1) {
                        if (((EpisodeSource)links.get(paramInt)).external() == 1) {
                            // An external source is handed to the system as an ACTION_VIEW intent
                            // for its parsed link.
                            episodeadapterowner.context.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((EpisodeSource)links.get(paramInt)).link())));
                        } else if (((EpisodeSource)links.get(paramInt)).supportedHost() == 1) {
                        // A new resolver is created on each tap and replaces the owner's previous
                        // one, so only the latest selection's callback is kept.
                        episodeadapterowner.linkResolver=new InterstitialLoader(episodeadapterowner.context);
                            // The static config is set only when a resolver key exists and the
                            // helper check on the settings returns false; otherwise it keeps any
                            // earlier value.
                            if (episodeadapterowner.settingsManager
                                    .getSettings().getResolverKey() != null && !androidx.appcompat.widget.p1_2.n(episodeadapterowner.settingsManager)) {
                            InterstitialLoader.config = com.applovin.impl.adview.z_2
                                    .c(episodeadapterowner.settingsManager, episodeadapterowner.linkResolver);
                            }
                            // config and token are static, so they are shared by every resolver
                            // instance, not just this one.
                            InterstitialLoader.token = AppSettings.resolverToken;
                            // The callback is assigned before resolve() so the result for this
                            // episode, list and index has somewhere to go.
                            episodeadapterowner.linkResolver.callback = new EpisodeAdapterOwner.LinkResolvedCallback(episodeadapterowner, episode, links,paramInt);
                            episodeadapterowner.linkResolver.resolve(((EpisodeSource)links.get(paramInt)).link());
                        } else {
                            episodeadapterowner.openLink(episode, ((EpisodeSource)links.get(paramInt)).link(), (EpisodeSource)links.get(paramInt));
                        }
                    } else {
                        if (((EpisodeSource)links.get(paramInt)).external() == 1) {
                            episodeadapterowner.context.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((EpisodeSource)links.get(paramInt)).link())));
                        } else if (((EpisodeSource)links.get(paramInt)).supportedHost() == 1) {
                        episodeadapterowner.linkResolver=new InterstitialLoader(episodeadapterowner.context);
                        if (episodeadapterowner.settingsManager
                                .getSettings().getResolverKey() != null && !androidx.appcompat.widget.p1_2.n(episodeadapterowner.settingsManager)) {
                            InterstitialLoader.config = com.applovin.impl.adview.z_2
                                    .c(episodeadapterowner.settingsManager, episodeadapterowner.linkResolver);
                        }
                        InterstitialLoader.token = AppSettings.resolverToken;
                        // Same resolver setup as link mode 1, but the direct-link callback
                        // receives the result.
                        episodeadapterowner.linkResolver.callback = new EpisodeAdapterOwner.DirectLinkResolvedCallback(episodeadapterowner, episode, links,paramInt);
                        episodeadapterowner.linkResolver.resolve(((EpisodeSource) links.get(paramInt)).link());
                    } else {
                            episodeadapterowner.openLinkDirect(episode, ((EpisodeSource)links.get(paramInt)).link(), ((EpisodeSource) links.get(paramInt)));
                        }
                    }
                } else {
                    DialogHelper.showNoDownloadDialog(episodeadapterowner.context,
                            episodeadapterowner.context.getString(R.string.about_no_stream_download));
                }
            break;
            }

            case 1: {
                QualitySelectionListener qualityselectionlistener = (QualitySelectionListener) owner;
                Episode2 episode2 = (Episode2) list;

                // The cast check uses the handler's outer context; a null or disconnected session
                // falls through to local playback.
                DownloadActions.DownloadActionHandler h = qualityselectionlistener.owner;
                Session castSession = androidx.datastore.preferences.protobuf.e_2.b(h.outer.context);
                if ((castSession != null) && (castSession.isConnected())) {
                    // Casts the episode using the URL of the quality picked at paramInt from the
                    // payload list.
                    DownloadActions.DownloadActionHandler.castEpisode(h, episode2, ((QualityOption)((ArrayList)payload).get(paramInt)).url);
                } else {
                    DownloadActions dialogactions = h.outer;
                    // External player mode 1 opens a bottom sheet with four player options. Each
                    // option's listener receives the dialog, the index, the quality list and the
                    // episode, so whichever player is chosen plays the same URL.
                    if (dialogactions.settingsManager
                            .getSettings().getExternalPlayerMode() == 1) {
                        Dialog dialog = new Dialog(dialogactions.context);
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        WindowParamsHelper.apply(dialog, layoutParams);
                        // Bottom gravity with MATCH_PARENT for width and height makes the
                        // sheet fill the window from the bottom.
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout linearLayout1 = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        linearLayout1.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(paramInt, 2, dialog, qualityselectionlistener, (ArrayList) payload, episode2));
                        linearLayout2.
                                setOnClickListener(new ActionClickListener(qualityselectionlistener, (ArrayList) payload,
                                        paramInt, episode2, dialog, 0));
                        linearLayout4.setOnClickListener(new DialogOptionClickListener2(qualityselectionlistener, (ArrayList) payload, paramInt, episode2, dialog, 1));
                        linearLayout3.setOnClickListener(new DialogChoiceListener(qualityselectionlistener, episode2, (ArrayList) payload, paramInt, dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        // The close button gets a dismiss listener with code 4.
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 4));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                    } else {
                        // Without the external-player mode, the chosen quality URL plays at once
                        // through the handler.
                        DownloadActions.DownloadActionHandler.playEpisode(h, episode2, ((QualityOption)((ArrayList)payload).get(paramInt)).url);
                    }
                }
            break;
            }

            case 2: {
                SourceListRenderer.SourceListHolder sourcelistrenderer$sourcelistholder = (SourceListRenderer.SourceListHolder) owner;
                MediaItem2 mediaitem2 = (MediaItem2) list;

                // Here payload is the cast session, not a list.
                Session castSession2 = (CastSession) payload;

                // Header and user agent are stored in static AppSettings fields only when
                // non-empty. A video without them keeps whatever the previous selection set.
                if (mediaitem2.getVideos().get(paramInt).header() != null && !mediaitem2.getVideos().get(paramInt).header().isEmpty()) {
                    AppSettings.streamHeader = mediaitem2.getVideos().get(paramInt).header();
                }

                if (mediaitem2.getVideos().get(paramInt).userAgent() != null && !mediaitem2.getVideos().get(paramInt).userAgent().isEmpty()) {
                    AppSettings.streamUserAgent = mediaitem2.getVideos().get(paramInt).userAgent();
                }

                // An embed video is opened as an embed even if a cast session is connected,
                // because this check comes first.
                if (mediaitem2.getVideos().get(paramInt).embed() == 1) {
                    sourcelistrenderer$sourcelistholder.openEmbed(mediaitem2.getVideos().get(paramInt).link());
                } else {
                    if ((castSession2 != null) && (castSession2.isConnected())) {
                        sourcelistrenderer$sourcelistholder.castVideo(mediaitem2, mediaitem2.getVideos().get(paramInt).link());
                    } else {
                        SourceListRenderer sourcelistrenderer = sourcelistrenderer$sourcelistholder.outer;
                        if (sourcelistrenderer.settingsManager
                                .getSettings().getExternalPlayerMode() == 1) {
                            // In external player mode the chooser gets the server name, item,
                            // video and link so the picked player can open it.
                            String s = mediaitem2.getVideos().get(paramInt).link();
                            sourcelistrenderer$sourcelistholder.showPlayerChooser(mediaitem2.getVideos().get(paramInt).server(), mediaitem2, mediaitem2.getVideos().get(paramInt), s);
                        } else {
                            AppUtils.playStream(sourcelistrenderer.context,
                                    mediaitem2
                                            .getVideos()
                                            .get(paramInt)
                                            .link(), mediaitem2,
                                    mediaitem2
                                            .getVideos()
                                            .get(paramInt));
                        }
                    }
                }
                break;
            }

            case 3: {
                QualitySelectionCallback2 qualitypickercallback = (QualitySelectionCallback2) owner;

                // The media id, title, type and index are read from the running player's
                // controller so the new request describes the same media; the index is turned into
                // a String.
                String position = ((PlayerController)((EasyPlexMainPlayer)qualitypickercallback.parent
                        .adapter.context).getPlayerController()).mediaId();
                String positions = ((PlayerController)((EasyPlexMainPlayer)qualitypickercallback.parent
                        .adapter.context).getPlayerController()).mediaTitle();
                String positiond = ((PlayerController)((EasyPlexMainPlayer)qualitypickercallback.parent
                        .adapter.context).getPlayerController()).mediaType();
                String duration = String.valueOf(((PlayerController)((EasyPlexMainPlayer)qualitypickercallback.parent
                        .adapter.context).getPlayerController()).mediaIndex());

                // Builds a new MediaRequest with the tapped quality's URL and the server and DRM
                // fields from the ContentState payload. It is stored on the adapter, then the
                // player reloads with it before restarting.
                qualitypickercallback.parent
                        .adapter.mediaRequest=MediaRequest.create(position, null,
                        positiond,
                        positions,
                        ((PlayerController)((EasyPlexMainPlayer)qualitypickercallback.parent
                                .adapter.context).getPlayerController()).mediaPoster(),
                        ((QualityOption)((ArrayList) list).get(paramInt)).url,
                        duration, null, null, null, null, null, null, null, null, null, null,
                        ((ContentState) payload).server(), null, null, 0, 0, null, null, 0.0F,
                        ((ContentState) payload).drmUuid(),
                        ((ContentState) payload).drmLicenceUri(),
                        ((ContentState) payload).drm());
                ((EasyPlexMainPlayer) qualitypickercallback.parent
                        .adapter.context).reloadMedia(qualitypickercallback.parent
                        .adapter.mediaRequest);
                ((EasyPlexMainPlayer) qualitypickercallback.parent
                        .adapter.context).restartPlayer();
            break;
            }

            default: {
                // The default path uses the episode details activity. Here list holds the
                // qualities and payload the Episode2, the reverse of action 1.
                QualitySelectCallback qualityselectcallback = (QualitySelectCallback) owner;
                EpisodeDetailsActivity episodedetailsactivity = qualityselectcallback.activity;
                if (episodedetailsactivity.settingsManager
                        .getSettings().getExternalPlayerMode() == 1) {
                    Dialog dialog = new Dialog(episodedetailsactivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // Not cancelable, so a back press or a tap outside does not close the sheet.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, dialog.getWindow());
                    WindowParamsHelper.apply(dialog, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout1 = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    linearLayout1.setOnClickListener(new ActionClickListener(qualityselectcallback, (ArrayList) list, paramInt, (Episode2) payload, dialog,
                            10));
                    linearLayout2.
                            setOnClickListener(new DialogOptionClickListener2(qualityselectcallback, (ArrayList) list, paramInt, (Episode2) payload, dialog, 8));
                    linearLayout4.setOnClickListener(new DialogChoiceListener(paramInt, 11, dialog, qualityselectcallback, (ArrayList) list, (Episode2) payload));
                    linearLayout3.setOnClickListener(new PlayerChoiceClickListener(qualityselectcallback, (Episode2) payload, (ArrayList) list, paramInt, dialog, 7));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    com.google.android.exoplayer2.a_2.g(dialog, 16, dialog.findViewById(R.id.bt_close), layoutParams);
                } else {
                    // Without the external-player mode, the activity plays the episode with the
                    // URL of the quality at paramInt.
                    episodedetailsactivity.playEpisode((Episode2) payload,
                            ((QualityOption)((ArrayList) list).get(paramInt)).url);
                }
            break;
            }
        }
    }
}
