/*
 * Handles a tap on one entry of a source list for an anime. The tapped position `which` picks a
 * QualityOption from `sources`. If the stream-mode setting is 1, it opens a bottom sheet of player
 * choices, and each choice's listener receives `which`, the same list and the captured request
 * objects. Any other mode launches the player at once with that option's URL.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;
import android.view.Window;

import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.LinkSelectCallback;

import java.util.ArrayList;

import ad.AdSlot;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

public final class AnimeStreamDialogListener implements DialogInterface.OnClickListener {

    public final LinkSelectCallback owner;

    /**
     * Holds QualityOption entries, as the cast at the direct-launch path requires; a position
     * outside the list throws when indexed.
     */
    public final ArrayList sources;

    public final CastMediaRequest episodes;

    public final AdSlot details;

    public final MediaItem2 config;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LinkSelectCallback selection;
        ArrayList willChooseSrc = this.sources;
        CastMediaRequest episodes = this.episodes;
        AdSlot details = this.details;
        MediaItem2 config = this.config;
        selection = this.owner;
        AnimeDetailsActivity activity2 = selection.host.activity;
        // Stream mode 1 means the user picks a player for every source, and any other value skips
        // the sheet; the setting is read on each click, so a change applies to the next tap.
        if (activity2.sessionManager.getSettings().getStreamMode() == 1) {
            Dialog dialog2 = new Dialog(activity2);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setContentView(R.layout.dialog_bottom_stream);
            // Back presses and outside taps can't close the sheet; the bt_close button bound below
            // is the way out without choosing a player.
            dialog2.setCancelable(false);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, dialog2.getWindow());
            DialogActions.lock(dialog2, layoutParams);
            // Together with MATCH_PARENT width and height, the sheet fills the screen anchored to
            // the bottom; these params take effect only when set on the window after show().
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            View streamVlc = (LinearLayout) dialog2.findViewById(R.id.vlc);
            View streamMxPlayer = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            View streamEasyplex = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            ((LinearLayout) dialog2.findViewById(R.id.webCast)).setOnClickListener(new MultiActionClickListener2(which, 1, selection, willChooseSrc, episodes));
            streamVlc.setOnClickListener(new DialogOptionClickListener2(selection, willChooseSrc, which, episodes, dialog2, 0));
            streamMxPlayer.setOnClickListener(new DialogChoiceListener(which, 0, dialog2, selection, willChooseSrc, episodes));
            streamEasyplex.setOnClickListener(new PlayEpisodeClickListener(selection, willChooseSrc, which, episodes, details, config, dialog2));
            dialog2.show();
            dialog2.getWindow().setAttributes(layoutParams);
            com.google.android.exoplayer2.a_2.g(dialog2, 0, dialog2.findViewById(R.id.bt_close), layoutParams);
        } else {
            // Example: with three options and which = 2, the third option's URL is launched with
            // the episode, ad slot and media item captured at construction.
            AnimeDetailsActivity.launchPlayer(activity2, ((QualityOption) willChooseSrc.get(which)).url, episodes, details, config);
        }
    }

    // constructor
    public AnimeStreamDialogListener(LinkSelectCallback linkSelectCallback, ArrayList arrayList, CastMediaRequest castMediaRequest, AdSlot adSlot, MediaItem2 mediaItem2) {
        this.owner = linkSelectCallback;
        this.sources = arrayList;
        this.episodes = castMediaRequest;
        this.details = adSlot;
        this.config = mediaItem2;
    }
}
