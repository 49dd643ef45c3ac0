/*
 * Follows the same pattern as CastDialogListener: the mode selects how the untyped owner, url,
 * item and context fields are cast. Modes 0 and 1 both send the link to an external cast app with
 * title, poster and User-Agent headers, falling back to its store page when it is missing. They
 * differ only in that mode 1 also grants read permission on the URI. Any other mode plays the
 * media through AdsManager with the first quality option's URL, and each branch hides the dialog
 * at the end.
 */
package app.download3;

import app.playback.AdsManager;
import app.playback.QualityLoadCallback;
import app.ui.listeners.IntentHelper;
import app.ui.listeners.TextUtil;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.DownloadRequest;
import serie.MediaItem2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public final class CastIntentDialogListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;
    public final Object context;
    public final Object item;
    public final Object url;
    public final Object owner;

    /**
     * Same argument order as CastDialogListener's main constructor; the field named context holds
     * the quality list in the default mode.
     */
    public CastIntentDialogListener(Object owner, Object url, Object item, Object context, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.url = url;
        this.item = item;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0:
                final DownloadRequest download;
                final ItemObserver itemObserver = (ItemObserver) this.owner;
                final String link = (String) this.url;
                download = (DownloadRequest) this.item;
                final Context context = (Context) this.context;
                // No read-URI permission flag is added in this mode.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(link), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", download.getTitle());
                // The returned bundle gets a User-Agent from the adapter's context and is then
                // sent under both header keys.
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
                // Hidden whether the cast app started or the store page opened.
                this.dialog.hide();
                return;
            case 1:
                final ItemObserver itemObserver1 = (ItemObserver) this.owner;
                final String link1 = (String) this.url;
                final DownloadRequest download1 = (DownloadRequest) this.item;
                final Context context1 = (Context) this.context;
                Intent intent1 = new Intent("android.intent.action.VIEW");
                intent1.setDataAndType(Uri.parse(link1), "video/*");
                // This grant is the only step that differs from mode 0.
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent1.setPackage("com.instantbits.cast.webvideo");
                intent1.putExtra("title", download1.getTitle());
                Bundle extra = IntentHelper.putExtraBundle(intent1, "poster", download1.getPoster());
                ItemAdapter outer = itemObserver1.owner.outer;
                TextUtil.putUserAgent(outer.context, extra, "User-Agent");
                intent1.putExtra("android.media.intent.extra.HTTP_HEADERS", extra);
                intent1.putExtra("headers", extra);
                intent1.putExtra("secure_uri", true);
                try {
                    context1.startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Intent intent3 = new Intent("android.intent.action.VIEW");
                    // Same store-page fallback as mode 0 when no activity can handle the intent.
                    IntentHelper.openUrl("market://details?id=com.instantbits.cast.webvideo", intent3, context1, intent3);
                }
                this.dialog.hide();
                return;
            default:
                final QualityLoadCallback callback = (QualityLoadCallback) this.owner;
                // In this mode url carries the MediaItem2 and item the cast request.
                final MediaItem2 mediaitem = (MediaItem2) this.url;
                final CastMediaRequest castMediaRequest = (CastMediaRequest) this.item;
                final ArrayList arrayList = (ArrayList) this.context;
                // The quality list must be non-empty; the first option's URL is played, with 0
                // passed between the media and the request.
                AdsManager.AdsManagerCallback.playMedia(callback.owner.outer, mediaitem, 0, castMediaRequest, ((QualityOption) arrayList.get(0)).url);
                this.dialog.hide();
        }
    }
}
