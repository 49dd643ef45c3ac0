/*
 * Reacts to a tap in a list dialog by starting playback of the chosen stream or by opening a
 * player-choice sheet. The constructor stores three untyped references and a mode. onClick casts
 * these references to the types that the mode expects, so a caller must pair each mode with
 * matching objects. In the source branch, the chosen source's header and user agent are written to
 * static AppSettings fields before playback, and resolvable links go through an InterstitialLoader
 * whose callback continues the flow. Both branches build the same bottom sheet with four player
 * buttons when the player mode setting equals 1.
 */
package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import app.playback.QualityPickerCallback;
import app.ui.AppSettings;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.ChoiceDialogClickListener;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.MxPlayerOpenListener;
import app.ui.listeners.StreamChoiceClickListener;
import list.InterstitialLoader;
import quality.QualityOption;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;
import serie.CastMediaRequest;

// Handles a stream selection: mode 0 serves the episode list, any other mode the source list.
// Depending on the settings the stream is played directly or a player-choice dialog is shown.
public final class StreamOptionClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick: 0 for the quality-list flow, and any other value for the
     * ad-slot source flow.
     */
    public final int mode;

    /**
     * In mode 0 this is an InterstitialHolder, otherwise a StreamClickHandler. It is cast without
     * checks, so a mismatched type throws ClassCastException on click.
     */
    public final Object owner;

    /**
     * In mode 0 this is the ArrayList of QualityOption entries shown in the list, otherwise the
     * AdSlot whose first episode holds the sources.
     */
    public final Object source;

    /**
     * In mode 0 this is the Episode2 being played, otherwise a CastMediaRequest that is passed on
     * to the playback and picker callbacks.
     */
    public final Object extra;

    /**
     * The argument order differs from the field declaration order, because mode comes last.
     */
    public StreamOptionClickListener(Object owner, Object source, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.source = source;
        this.extra = extra;
    }

    /**
     * index is the position the user tapped. It picks the item in the mode's list and is also
     * handed to every listener created here, so they all act on the same entry.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        int mode = this.mode;
        Object extra = this.extra;
        Object source = this.source;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                InterstitialHolder interstitialHolder = (InterstitialHolder) owner;
                ArrayList items = (ArrayList) source;
                Episode2 episode = (Episode2) extra;
                PlaybackActions.PlaybackActionHandler dialogContext = interstitialHolder.holder;
                // Player mode 1 asks the user which player to use. Any other value plays the
                // chosen quality's URL directly through startPlayback.
                if (dialogContext.outer.sessionManager.getSettings().getPlayerMode() == 1) {
                    Dialog dialog = new Dialog(dialogContext.outer.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    CastQueueUtil.copyLayoutParams(dialog, params);
                    // Bottom gravity with full width and height makes the sheet fill the screen,
                    // anchored at its bottom.
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each option listener receives the same index, items, episode and dialog, so
                    // it can both play the choice and close the sheet. The small integers select
                    // behaviour inside those listeners.
                    vlc.setOnClickListener(new VlcChoiceClickListener(index, 3,  dialog, interstitialHolder, items, episode));
                    mxPlayer.setOnClickListener(new ChoiceDialogClickListener(index, 2, dialog, interstitialHolder, items, episode));
                    webCast.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(index, 4, dialog, interstitialHolder, items, episode));
                    easyplexPlayer.setOnClickListener(new ActionClickListener(interstitialHolder, episode, items, index, dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 5));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // For example, tapping the third row passes index 2, so the URL of
                    // items.get(2) is played.
                    dialogContext.startPlayback(0, episode, ((QualityOption) items.get(index)).url);
                }
                return;
            default:
                StreamClickHandler handler = (StreamClickHandler) owner;
                AdSlot slot = (AdSlot) source;
                CastMediaRequest request = (CastMediaRequest) extra;
                // Dereferencing handler here makes a null owner fail with NullPointerException
                // before any static settings are touched.
                handler.getClass();
                // Every lookup reads the source at index from the slot's first episode only. The
                // episode list must therefore be non-empty and index must be within its sources,
                // or get throws IndexOutOfBoundsException.
                if (((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getHeader() != null && !((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getHeader().isEmpty()) {
                    // The header is written only when it is non-empty, so an empty or null header
                    // leaves the value from an earlier selection in place for later requests.
                    AppSettings.header = ((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getHeader();
                }
                if (((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getUserAgent() != null && !((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getUserAgent().isEmpty()) {
                    // The user agent follows the same rule, so a source without one reuses
                    // whatever an earlier selection stored.
                    AppSettings.userAgent = ((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getUserAgent();
                }

                // Embed sources bypass resolving and the player choice entirely. The raw link goes
                // to EmbedActivity under the "link" extra.
                if (((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getEmbed() == 1) {
                    Intent intent = new Intent(handler.callback.manager.context, EmbedActivity.class);
                    intent.putExtra("link", ((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getLink());
                    handler.callback.manager.context.startActivity(intent);
                } else {
                    if (((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getResolvable() == 1) {
                        // A fresh loader replaces any earlier one on the manager, so the callback
                        // and link set below belong to this selection only.
                        handler.callback.manager.interstitialLoader = new InterstitialLoader(handler.callback.manager.context);
                        if (handler.callback.manager.sessionManager.getSettings().getResolverKey() != null && !androidx.appcompat.widget.p1_2.n(handler.callback.manager.sessionManager)) {
                            InterstitialLoader.hostConfig = com.applovin.impl.adview.z_2.c(handler.callback.manager.sessionManager, handler.callback.manager.interstitialLoader);
                        }
                        InterstitialLoader interstitialLoader = handler.callback.manager.interstitialLoader;
                        String s = AppSettings.hostKey;
                        interstitialLoader.getClass();
                        // hostKey is static on InterstitialLoader, so it is shared by all loaders.
                        // The instance call just before it only dereferences the loader.
                        InterstitialLoader.hostKey = s;
                        // The callback is set before load so that the resolved result reaches
                        // QualityPickerCallback, which carries the slot, request and index onward.
                        handler.callback.manager.interstitialLoader.callback = new QualityPickerCallback(handler, slot, request, index);
                        handler.callback.manager.interstitialLoader.load((((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getLink()));
                    } else {
                        // This is the same choice as in mode 0, but the option listeners here take
                        // the handler and slot instead of the holder and items.
                        if (handler.callback.manager.sessionManager.getSettings().getPlayerMode() == 1) {
                            Dialog dialog = new Dialog(handler.callback.manager.context);
                            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                            CastQueueUtil.copyLayoutParams(dialog, params);
                            params.gravity = Gravity.BOTTOM;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;
                            LinearLayout vlc = dialog.findViewById(R.id.vlc);
                            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                            LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                            LinearLayout webCast = dialog.findViewById(R.id.webCast);

                            vlc.setOnClickListener(new PlayerOptionClickListener(handler, slot, index, dialog, 2));
                            mxPlayer.setOnClickListener(new MxPlayerOpenListener(index, 3, handler, slot, dialog));
                            webCast.setOnClickListener(new AdDisplayClickListener(handler, slot, index, dialog, 3));
                            // Only the Easyplex option also receives the request, matching the
                            // direct path below that needs it to start the stream.
                            easyplexPlayer.setOnClickListener(new EasyplexOpenListener(handler, slot, request, index, dialog));

                            dialog.show();
                            dialog.getWindow().setAttributes(params);

                            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog,  14));
                            dialog.show();
                            dialog.getWindow().setAttributes(params);
                        } else {
                            // Without the dialog, the unresolved link is streamed directly
                            // together with the request and index.
                            AdsManagerCallback.startStream(handler.callback, slot, request, index, (((EpisodeSource) ((Episode) slot.getEpisodes().get(0)).getSources().get(index)).getLink()));
                        }
                    }
                }
                break;
        }
    }
}
