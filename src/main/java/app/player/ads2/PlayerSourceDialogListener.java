/*
 * Handles a click on an entry of a source-choice dialog, where the clicked position indexes the
 * stored list. The constructor used fixes the mode. Mode 0 rebuilds the playback request from the
 * host player's controller with the chosen quality's URL, stores it on the adapter, reloads the
 * player with it and hides the top banner. Mode 1 takes the chosen source for a media item and
 * casts it when a connected cast session exists. Otherwise it shows a bottom chooser of players
 * when the settings' player dialog mode is 1, and otherwise streams the source directly.
 */
package app.player.ads2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.search.ui.MovieListRenderer;
import app.search.ui.MovieListRenderer.MovieListHolder.ItemHolder;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ChoiceDialogClickListener;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.WindowParamsHelper;
import streaming.StreamChoiceListener;
import download.PlaybackRequest;
import quality.QualityOption;
import content.ContentState;
import player.PlayerController;
import list.InterstitialLoader;
import serie.MediaItem2;

import java.util.ArrayList;

public final class PlayerSourceDialogListener implements DialogInterface.OnClickListener {

    /**
     * This holds either a QualityChoiceCallback or an ItemHolder, depending on the constructor;
     * onClick casts it back according to mode, so it must stay paired with payload.
     */
    public final InterstitialLoader.ItemActionHolder source;
    /**
     * The options must be in the same order as the dialog entries, since onClick reads
     * items.get(i) for the clicked position i; an i outside the list throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList items;
    /**
     * This is a ContentState in mode 0 and a MediaItem2 in mode 1.
     */
    public final Object payload;
    /**
     * The value is 0 for the quality-choice path and 1 for the item-source path; onClick treats
     * any value other than 0 as the second.
     */
    public final int mode;

    public PlayerSourceDialogListener(QualityChoiceCallback several, ArrayList quality, ContentState items) {
        this.mode = 0;
        this.source = several;
        this.items = quality;
        this.payload = items;
    }
    public PlayerSourceDialogListener(ItemHolder several, MediaItem2 quality, ArrayList items) {
        this.mode = 1;
        this.source = several;
        this.payload = quality;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 was built from a QualityChoiceCallback and a ContentState, so these casts
                // match the first constructor.
                QualityChoiceCallback episodeAdapterOwner = (QualityChoiceCallback) this.source;
                ContentState sources = (ContentState) this.payload;

                // The adapter's host must be the player activity. Its controller supplies every
                // request field below except the chosen URL, the HLS value from the ContentState
                // and the slots passed as null.
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) ((ItemListAdapter) episodeAdapterOwner.holder.adapter).host;
                // The request is stored on the adapter before reloadMedia receives it from that
                // field. For example, choosing entry 2 puts items.get(2).url in the URL slot,
                // while the position, episode, subtitle and volume values are read from the
                // current controller.
                episodeAdapterOwner.holder.adapter.playbackInfo =
                        PlaybackRequest.create(((PlayerController) activity.getController()).getMediaKey(),
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getDescription(), ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getSelectedSubtitle(),
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getSubtitleLanguage(), ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getImdbId(),
                                ((QualityOption) this.items.get(i)).url, String.valueOf(((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getPosterUri()), null, null, null, null,
                                null, null, null, null, null,
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getResumePosition(), sources.getHls(), ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getEpisodeNumber(),
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getVideoProvider(), ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).pendingSeek.get(), ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).playbackOffsetSeconds.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getShowName(), null, ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).volumeLevel.get(),
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getContentSlug(), ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).getContentTitle(),
                                ((PlayerController) ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).getController()).chapterHint.get());
                ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).reloadMedia(episodeAdapterOwner.holder.adapter.playbackInfo);

                ((EasyPlexMainPlayer) episodeAdapterOwner.holder.adapter.host).hideTopBanner();
                // Returning here keeps the quality path from falling into the item-source branch.
                return;
            default:
                // Mode 1 was built from an ItemHolder, a MediaItem2 and a list of QualityOption.
                ItemHolder listItem = (ItemHolder) this.source;
                MediaItem2 media = (MediaItem2) this.payload;
                ArrayList<QualityOption> sources2 = (ArrayList<QualityOption>) this.items;
                MovieListRenderer.MovieListHolder holder = listItem.holder;
                // The session returned by e_2.b may be null. A connected session takes priority
                // over the player dialog setting, and the chosen source URL is cast.
                Session castSession = androidx.datastore.preferences.protobuf.e_2.b(holder.renderer.context);
                if (castSession != null && castSession.isConnected()) {
                    holder.startCasting(media, sources2.get(i).url);
                    return;
                } else if (holder.renderer.settingsManager.getSettings().getPlayerDialogMode() == 1) {
                    Dialog mBottomSheetDialog = new Dialog(holder.renderer.context);
                    // The window params come from p_2.d applied to what a_2.d returns for this
                    // dialog and the dialog_bottom_stream layout; the option rows looked up below
                    // are read from the dialog after this call.
                    WindowManager.LayoutParams statsparams = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(mBottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
                    WindowParamsHelper.copyAttributes(mBottomSheetDialog, statsparams);
                    // The chooser is anchored to the bottom and fills the window in both
                    // directions.
                    statsparams.gravity = Gravity.BOTTOM;
                    statsparams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    statsparams.height = WindowManager.LayoutParams.MATCH_PARENT;


                    // These findViewById results are not null-checked, so the dialog layout must
                    // contain all four rows and the close button.
                    final LinearLayout vlc = (LinearLayout) mBottomSheetDialog.findViewById(R.id.vlc);
                    final LinearLayout mx = (LinearLayout) mBottomSheetDialog.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplex = (LinearLayout) mBottomSheetDialog.findViewById(R.id.easyplexPlayer);
                    final LinearLayout webcast = (LinearLayout) mBottomSheetDialog.findViewById(R.id.webCast);

                    // Each option listener gets the same selection: the clicked position i, the
                    // dialog, the list item, the sources and the media. Only the listener type and
                    // its numeric second argument differ.
                    vlc.setOnClickListener(new ActionClickListener(i, 6, mBottomSheetDialog, listItem, sources2, media));
                    mx.setOnClickListener(new ChoiceDialogClickListener(i, 4, mBottomSheetDialog, listItem, sources2, media));
                    webcast.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(i, 9, mBottomSheetDialog, listItem, sources2, media));
                    easyplex.setOnClickListener(new StreamChoiceListener(listItem, media, sources2, i, mBottomSheetDialog, 6));

                    mBottomSheetDialog.show();
                    // Window attributes are applied after show, once the dialog window is
                    // displayed.
                    mBottomSheetDialog.getWindow().setAttributes(statsparams);
                    View close = mBottomSheetDialog.findViewById(R.id.bt_close);
                    // The close button listener receives the dialog it belongs to.
                    close.setOnClickListener(new CloseButtonListener(mBottomSheetDialog, 11));
                    mBottomSheetDialog.show();

                    mBottomSheetDialog.getWindow().setAttributes(statsparams);
                    return;
                } else {
                    // With no connected session and no chooser, the chosen source URL is streamed
                    // directly under the media title.
                    holder.startStreaming(media, sources2.get(i).url, media.getTitle());
                    return;
                }
        }
    }
}
