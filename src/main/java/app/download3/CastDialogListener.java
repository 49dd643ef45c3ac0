/*
 * Handles clicks in stream-choice dialogs, where the mode decides how the untyped owner, url, item
 * and extra fields are cast and where the chosen link goes. Mode 0 hands the link to an external
 * cast app through a VIEW intent and opens that app's store page when it is not installed. Modes 1
 * and 2 pass the link to the movie or streaming screen, and the default plays an ad slot with the
 * first quality option's URL. Every branch ends by hiding the dialog.
 */
package app.download3;

import app.playback.AdsManager;
import app.playback.FallbackQualityPickerCallback;
import app.ui.listeners.IntentHelper;
import app.ui.listeners.TextUtil;
import ad.AdSlot;
import content.ContentState;
import prefs.SessionManager;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.DownloadRequest;
import serie.MediaItem2;
import app.ui.AppUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import java.util.ArrayList;

public final class CastDialogListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final Object extra;
    public final Object url;
    public final Object owner;
    public final Object item;

    /**
     * Argument order is owner, url, item, extra, dialog, mode; the second constructor takes item
     * before url and fixes the mode at 2.
     */
    public CastDialogListener(Object owner, Object url, Object item, Object extra, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                final DownloadRequest download;
                final ItemObserver itemObserver = (ItemObserver) this.owner;
                final String link = (String) this.url;
                download = (DownloadRequest) this.item;
                final Context context = (Context) this.extra;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(link), "video/*");
                // Grants the receiving app read access to the data URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", download.getTitle());
                // The helper adds the poster and returns a Bundle used as the header set; a
                // User-Agent from the adapter's context is added and the same bundle is sent under
                // two header keys.
                Bundle b = IntentHelper.putExtraBundle(intent, "poster", download.getPoster());
                ItemAdapter adapter = itemObserver.owner.outer;
                TextUtil.putUserAgent(adapter.context, b, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", b);
                intent.putExtra("headers", b);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException s) {
                    // Cast app is missing: open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    IntentHelper.openUrl("market://details?id=com.instantbits.cast.webvideo", intent2, context, intent2);
                }
                // Runs whether the cast app started or the store page was opened instead.
                this.dialog.hide();
                return;
            }
            case 1: {
                final MovieDetailsActivity activity = (MovieDetailsActivity) this.owner;
                final String url = (String) this.url;
                final MediaItem2 download2 = (MediaItem2) this.item;
                final ContentState contentState = (ContentState) this.extra;
                SessionManager settings = activity.settingsManager;
                // The link, media and content state go to the shared movie handler; the settings
                // local is not passed along.
                AppUtils.handleMovieLink(activity, url, download2, contentState);
                Dialog dialog = this.dialog;
                dialog.hide();
                return;
            }
            case 2: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.owner;
                MediaItem2 mediaitem = (MediaItem2) this.item;
                String str = (String) this.url;
                ContentState contentState = (ContentState) this.extra;
                int i = StreamingetailsActivity.REQUEST_CODE;
                // Playback happens inside the streaming activity with the chosen URL and content
                // state.
                streamingetailsActivity.playStream(mediaitem, str, contentState);
                Dialog dialog = this.dialog;
                dialog.hide();
                return;
            }
            default: {
                FallbackQualityPickerCallback callback = (FallbackQualityPickerCallback) this.owner;
                AdSlot adSlot = (AdSlot) this.url;
                CastMediaRequest castMediaRequest = (CastMediaRequest) this.item;
                ArrayList arrayList = (ArrayList) this.extra;
                // Only the first quality option's URL is used, so the list must hold at least one
                // QualityOption; it is passed with the ad slot, request and 0.
                AdsManager.AdsManagerCallback.playAdSlot(callback.parent.outer, adSlot, castMediaRequest, 0, ((QualityOption) arrayList.get(0)).url);
                this.dialog.hide();
            }
        }
    }

    /**
     * Convenience form for the streaming screen; mode is always 2, so onClick calls playStream.
     */
    public CastDialogListener(StreamingetailsActivity owner, MediaItem2 item, String url, ContentState extra, Dialog dialog) {
        this.mode = 2;
        this.owner = owner;
        this.item = item;
        this.url = url;
        this.extra = extra;
        this.dialog = dialog;
    }
}
