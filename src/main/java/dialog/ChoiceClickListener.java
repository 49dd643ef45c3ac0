/*
 * Handles a choice in a list dialog in one of two modes fixed by the constructor used. The trailer
 * mode turns the chosen index into a quality option and opens the main player with a trailer
 * playback request. The stream mode takes the chosen stream of a media item and copies its header
 * and user agent into global settings. It then routes the stream to an embed page, a link
 * resolver, a cast session, a player-picker sheet or direct playback, and dismisses the dialog.
 * The four Object fields carry different types per mode and are cast back in onClick.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;

import androidx.appcompat.widget.p1_2;
import androidx.lifecycle.p_2;

import app.playback.AdsManager;
import app.playback.StreamQualityCallback;
import app.ui.AppSettings;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DialogHelper;
import app.ui.listeners.DialogOptionClickListener;
import app.ui.listeners.OptionDialogClickListener;

import com.applovin.impl.adview.z_2;
import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.trailer.TrailerPreviewActivity;

import content.ContentState;
import download.PlaybackRequest;
import prefs.SessionManager;
import quality.QualityOption;
import list.InterstitialLoader;
import listeners.DialogItemClickListener;
import serie.CastMediaRequest;
import serie.MediaItem2;

import java.util.ArrayList;

public final class ChoiceClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * 0 for the trailer constructor, 1 for the stream constructor; onClick treats any non-zero
     * value as stream mode.
     */
    public final int type;
    public final Object list;
    public final Object source;
    public final Object data;
    public final Object extra;

    /**
     * Trailer mode: list must hold QualityOption items indexed like the dialog rows.
     */
    public ChoiceClickListener(TrailerPreviewActivity.ActionHolder source, String data, ArrayList list, String extra) {
        this.type = 0;
        this.source = source;
        this.data = data;
        this.list = list;
        this.extra = extra;
    }

    /**
     * Stream mode: extra may be null when no cast session exists, and the streams of data must be
     * indexed like the dialog rows.
     */
    public ChoiceClickListener(AdsManager.AdsManagerCallback.StreamLauncherItem source, MediaItem2 data, CastSession extra, CastMediaRequest list) {
        this.type = 1;
        this.source = source;
        this.data = data;
        this.extra = extra;
        this.list = list;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            case 0:
                {
                    TrailerPreviewActivity.ActionHolder holder = (TrailerPreviewActivity.ActionHolder) source;
                    String mediaName = (String) data;
                    ArrayList qualities = (ArrayList) list;
                    String title = (String) extra;
                    Context context = holder.activity;
                    Intent intent = new Intent(context, EasyPlexMainPlayer.class);
                    // Example: tapping the third row (which = 2) sends qualities.get(2).url as the
                    // stream url, with mediaName and title taken from the constructor.
                    intent.putExtra("easyplex_media_key",
                            PlaybackRequest.create("4", null, null, "trailer", mediaName, ((QualityOption) qualities.get(which)).url, title, null, null, null,
                            null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0.0F, null, null,
                            0));
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    AdsManager.AdsManagerCallback.StreamLauncherItem launcher = (AdsManager.AdsManagerCallback.StreamLauncherItem) source;
                    MediaItem2 media = (MediaItem2) data;
                    CastSession session = (CastSession) extra;
                    CastMediaRequest request = (CastMediaRequest) list;
                    // Header and user agent are copied only when non-empty, so a stream without
                    // them keeps whatever values a previous choice left in AppSettings.
                    if (((ContentState) media.getStreams().get(which)).getHeader() != null && !((ContentState) media.getStreams().get(which)).getHeader().isEmpty()) {
                        AppSettings.streamHeader = ((ContentState) media.getStreams().get(which)).getHeader();
                    }
                    if (((ContentState) media.getStreams().get(which)).getUserAgent() != null && !((ContentState) media.getStreams().get(which)).getUserAgent().isEmpty()) {
                        AppSettings.streamUserAgent = ((ContentState) media.getStreams().get(which)).getUserAgent();
                    }
                    // The branches below are tried in order and exactly one runs: embed flag,
                    // supported-hosts flag, connected cast session, player-chooser setting, then
                    // direct playback.
                    int embed = ((ContentState) media.getStreams().get(which)).getEmbed();
                    AdsManager.AdsManagerCallback callback = launcher.outer;
                    if (embed == 1) {
                        Intent intent = new Intent(callback.outer.context, EmbedActivity.class);
                        intent.putExtra("link", ((ContentState) media.getStreams().get(which)).getLink());
                        callback.outer.context.startActivity(intent);
                    } else if (((ContentState) media.getStreams().get(which)).getSupportedHosts() == 1) {
                        AdsManager manager = callback.outer;
                        // A new resolver replaces any previous one on the manager before its
                        // callback and token are set.
                        manager.linkResolver = new InterstitialLoader(manager.context);
                        SessionManager settings = manager.settingsManager;
                        // hostConfig is refreshed only when a hosts key exists and p1_2.n returns
                        // false; otherwise the earlier static value stays.
                        if (settings.getSettings().getHostsKey() != null && !p1_2.n(settings)) {
                            InterstitialLoader.hostConfig = z_2.c(settings, manager.linkResolver);
                        }
                        InterstitialLoader.token = AppSettings.resolverToken;
                        InterstitialLoader resolver = manager.linkResolver;
                        // The resolver's result is handled by a StreamQualityCallback that gets
                        // the launcher, cast session, media, chosen index and request.
                        resolver.callback = new StreamQualityCallback(launcher, session, media, which, request);
                        resolver.resolve(((ContentState) media.getStreams().get(which)).getLink());
                    } else if (session != null && session.isConnected()) {
                        AdsManager.AdsManagerCallback.castStream(callback, session, ((ContentState) media.getStreams().get(which)).getLink(), media);
                    } else if (callback.outer.settingsManager.getSettings().getPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(callback.outer.context);
                        WindowManager.LayoutParams params = p_2.d(0,
                                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogHelper.copyAttributes(dialog, params);
                        // The sheet sits at the bottom of the screen and fills its width and
                        // height.
                        params.gravity = Gravity.BOTTOM;
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        View vlcButton = (LinearLayout) dialog.findViewById(R.id.vlc);
                        View mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        View easyplexPlayerButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        View webCastButton = (LinearLayout) dialog.findViewById(R.id.webCast);
                        // Each option listener gets the launcher, media and chosen index, so the
                        // picked option plays the same stream.
                        vlcButton.setOnClickListener(new DialogOptionClickListener(launcher, media, which, dialog, 4));
                        mxPlayerButton.setOnClickListener(new DialogItemClickListener(launcher, media, which, dialog, 2));
                        webCastButton.setOnClickListener(new OptionDialogClickListener(launcher, media, which, dialog, 4));
                        easyplexPlayerButton.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(which, 11, dialog, launcher, media, request));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 7));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else {
                        AdsManager.AdsManagerCallback.playStream(callback, media, which, request, ((ContentState) media.getStreams().get(which)).getLink());
                    }
                    // Runs after every stream-mode branch, including those that only start
                    // asynchronous work.
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
