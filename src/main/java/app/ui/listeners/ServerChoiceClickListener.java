/*
 * Handles the choice of a server from a list dialog, where which is the index into the first
 * AdSlot item's video sources. An embedded source is first resolved through an InterstitialLoader
 * whose StreamResolveListener carries the same server, serie, response and host. Otherwise, with
 * the external player setting on, a bottom dialog offers three players, each listener receiving
 * the same index. With that setting off, AnimeDetailsActivity.startPlayer is called directly.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.AnimeDetailsActivity.DialogHost;
import com.zalmerix.ui.animes.StreamResolveListener;

import ad.AdSlot;
import list.InterstitialLoader;
import model.EpisodeSource;
import serie.CastMediaRequest;
import serie.MediaItem2;

public final class ServerChoiceClickListener implements DialogInterface.OnClickListener {
        public final CastMediaRequest server;
        public final MediaItem2 serie;
        public final AdSlot response;
        public final DialogHost adapterHolder;

        public ServerChoiceClickListener(CastMediaRequest server, MediaItem2 serie, AdSlot response, DialogHost adapter) {
            adapterHolder = adapter;
            this.response = response;
            this.server = server;
            this.serie = serie;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            CastMediaRequest server = this.server;
            MediaItem2 serie = this.serie;
            DialogHost adapter = this.adapterHolder;
            AdSlot response = this.response;
            // Throws IndexOutOfBoundsException if which lies outside the first item's video list.
            EpisodeSource item = response.getItems().get(0).getVideos().get(which);
            AnimeDetailsActivity activity = adapter.activity;
            // Embedded sources are resolved before playback.
            if (item.getEmbed() == 1) {
                // The listener is attached before load is called with the same source's link, and
                // the return keeps either player path from also running.
                InterstitialLoader helper = new InterstitialLoader(activity);
                helper.listener = new StreamResolveListener(server, serie, response, adapter);
                helper.load(response.getItems().get(0).getVideos().get(which).getLink());
                return;
            }
            if (activity.settingsManager.getSettings().getExternalPlayerEnabled() == 1) {
                Dialog bottomDialog = new Dialog(activity);
                bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bottomDialog.setContentView(R.layout.dialog_bottom_stream);
                // As a non-cancelable dialog, back presses and outside taps do not dismiss it; the
                // close button is wired after show().
                bottomDialog.setCancelable(false);

                WindowManager.LayoutParams wmlpBottom = androidx.lifecycle.p_2.d(0, bottomDialog.getWindow());

                LayoutParamsHelper.copyAttributes(bottomDialog, wmlpBottom);
                wmlpBottom.gravity = Gravity.BOTTOM;
                wmlpBottom.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlpBottom.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlc = bottomDialog.findViewById(R.id.vlc);
                LinearLayout mxplayer = bottomDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = bottomDialog.findViewById(R.id.easyplexPlayer);
                // The three options each receive which and bottomDialog, so the chosen source and
                // the dialog travel to whichever option is tapped.
                vlc.setOnClickListener(new DialogActionClickListener2(adapter, response, which, bottomDialog, 0));
                mxplayer.setOnClickListener(new MultiActionClickListener2(which, 0, adapter, response, bottomDialog));
                easyplexPlayer.setOnClickListener(new DialogActionClickListener3(adapter, server, response, serie, bottomDialog, 0));

                bottomDialog.show();
                // Attributes are set after show(), so the dialog opens at the bottom with full
                // width and height.
                bottomDialog.getWindow().setAttributes(wmlpBottom);

                View close = bottomDialog.findViewById(R.id.bt_close);
                // The close button is bound with the same layout params once the dialog is on
                // screen.
                ViewHelpers.bindCloseButton(bottomDialog, 0, close, wmlpBottom);

            } else {
                AnimeDetailsActivity.startPlayer(activity, server, response, serie);
            }

        }
    }
