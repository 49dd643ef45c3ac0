package app.ads;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.paypal.pyplcheckout.utils.DialogChoiceClickListener;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogOptionClickListener2;
import app.ui.listeners.DialogWindowUtil;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.PlayerChoiceClickListener;

import download.PlaybackRequest;
import media.MediaGroup;
import model.Episode;
import serie.MediaItem2;
import quality.QualityOption;

import java.util.ArrayList;

/**
 * Handles a pick from the stream list when casting may be in play. With a connected cast session,
 * the chosen link goes to the cast device. Otherwise a player-choice sheet is shown, or the
 * built-in player is opened directly.
 */
public final class CastDialogClickListener implements DialogInterface.OnClickListener {
    public final SourceListRenderer.SourceListHolder.CastChoiceHandler castHandler;
    public final CastSession castSession;
    public final MediaItem2 movie;
    public final ArrayList streamLinks;
    public final String title;
    public final String originalTitle;
    public final String quality;
    public final String posterUrl;
    public final Integer year;
    public final String backdropUrl;
    public final String overview;
    public final String mediaKey;
    public final String genre;
    public final String language;
    public final String country;
    public final int seasonNumber;
    public final String sourceUrl;
    public final Integer episodeNumber;
    public final Integer durationMinutes;
    public final float rating;
    public final String subtitleUrl;
    public final String streamToken;
    public final int startPosition;

    public CastDialogClickListener(SourceListRenderer.SourceListHolder.CastChoiceHandler castChoiceHandler, CastSession castSession, MediaItem2 mediaItem2, ArrayList arrayList, String str, String str2, String str3, String str4, Integer num, String str5, String str6, String str7, String str8, String str9, String str10, int i2, String str11, Integer num2, Integer num3, float f2, String str12, String str13, int i3) {
        this.castHandler = castChoiceHandler;
        this.castSession = castSession;
        this.movie = mediaItem2;
        this.streamLinks = arrayList;
        this.title = str;
        this.originalTitle = str2;
        this.quality = str3;
        this.posterUrl = str4;
        this.year = num;
        this.backdropUrl = str5;
        this.overview = str6;
        this.mediaKey = str7;
        this.genre = str8;
        this.language = str9;
        this.country = str10;
        this.seasonNumber = i2;
        this.sourceUrl = str11;
        this.episodeNumber = num2;
        this.durationMinutes = num3;
        this.rating = f2;
        this.subtitleUrl = str12;
        this.streamToken = str13;
        this.startPosition = i3;
    }

    /**
     * i2 is the tapped row. Every path below reads arrayList.get(i2), so it must be a valid index
     * into streamLinks.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i2) {
        MediaItem2 mediaItem2 = this.movie;
        ArrayList arrayList = this.streamLinks;
        String str = this.title;
        String str2 = this.originalTitle;
        String str3 = this.quality;
        String str4 = this.posterUrl;
        Integer num = this.year;
        String str5 = this.backdropUrl;
        String str6 = this.overview;
        String str7 = this.mediaKey;
        String str8 = this.genre;
        String str9 = this.language;
        String str10 = this.country;
        int i3 = this.seasonNumber;
        String str11 = this.sourceUrl;
        Integer num2 = this.episodeNumber;
        Integer num3 = this.durationMinutes;
        float f2 = this.rating;
        String str12 = this.subtitleUrl;
        String str13 = this.streamToken;
        int i4 = this.startPosition;
        SourceListRenderer.SourceListHolder.CastChoiceHandler handler = this.castHandler;
        final SourceListRenderer.SourceListHolder host = handler.host;
        CastSession castSession = this.castSession;
        // A null session is treated the same as one that is not connected.
        if (castSession == null || !castSession.isConnected()) {
            // The user picks a player only when player-choice mode equals 1. Any other value goes
            // to the else branch.
            if (host.controller.settingsProvider.getSettings().getPlayerChoiceMode() == 1) {
                Dialog dialog = new Dialog(host.controller.context);
                WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                DialogWindowUtil.copyWindowAttributes(dialog, attributes);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored at the
                // bottom and spans the full window.
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                SourceListRenderer.SourceListHolder.CastChoiceHandler handler2 = handler;
                // Every option row receives the same tapped index i2, link list and movie, so the
                // chosen player applies to the stream already picked.
                linearLayout.setOnClickListener(new VlcChoiceClickListener(i2, 2, dialog, handler2, arrayList, mediaItem2));

                PlayerChoiceClickListener playerChoiceListener = new PlayerChoiceClickListener(handler2, arrayList, i2, mediaItem2, dialog, 5);
                linearLayout2.setOnClickListener(playerChoiceListener);
                linearLayout4.setOnClickListener(new EasyplexOpenListener(i2, 3, dialog, handler2, arrayList, mediaItem2));
                // Only the built-in player row gets the full metadata, subtitle, token and start
                // position, together with the dialog.
                linearLayout3.setOnClickListener(new PlayerLaunchClickListener3(handler2, mediaItem2, str, str2, str3, arrayList, i2, str4, num, str5, str6, str7, str8, str9, str10, i3, str11, num2, num3, f2, str12, str13, i4, dialog));

                dialog.show();
                dialog.getWindow().setAttributes(attributes);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog, 5));


                dialog.show();
                dialog.getWindow().setAttributes(attributes);
            } else {
                CastSession castSession2 = this.castSession;
                if (castSession2 == null || !castSession2.isConnected()) {
                    if (host.controller.settingsProvider.getSettings().getPlayerChoiceMode() == 1) {
                        Dialog dialog = new Dialog(host.controller.context);
                        WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogWindowUtil.copyWindowAttributes(dialog, attributes);
                        attributes.gravity = 80;
                        attributes.width = -1;
                        attributes.height = -1;
                        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                        linearLayout.setOnClickListener(new DialogChoiceClickListener(i2, 7, dialog, handler, arrayList, mediaItem2));

                        linearLayout2.setOnClickListener(new ActionClickListener(handler, arrayList, i2, mediaItem2, dialog, 2));
                        linearLayout4.setOnClickListener(new DialogOptionClickListener2(handler, arrayList, i2, mediaItem2, dialog, 2));
                        linearLayout3.setOnClickListener(new PlayerLaunchClickListener3(handler, mediaItem2, str, str2, str3, arrayList, i2, str4, num, str5, str6, str7, str8, str9, str10, i3, str11, num2, num3, f2, str12, str13, i4, dialog));
                        dialog.show();
                        dialog.getWindow().setAttributes(attributes);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 5));
                        dialog.show();
                        dialog.getWindow().setAttributes(attributes);
                        return;
                    } else {
                        // Without a choice sheet, the built-in player opens with the tapped link.
                        // Unlike PlayerLaunchListener, this path takes subtitle, token and start
                        // position from the captured fields and also passes the external id.
                        host.controller.mediaKey = PlaybackRequest.create(mediaItem2.getId(), null, str, str2, str3, ((QualityOption) arrayList.get(i2)).url, str4, null, num, str5, str6, str7, str8, str9, null, str10, mediaItem2.getMediaFlag(), i3, mediaItem2.getExternalId(), str11, num2, num3, host.controller.playerConfig, mediaItem2.getPlaybackExtras(), f2, str12, str13, i4);
                        Intent intent = new Intent(host.controller.context, EasyPlexMainPlayer.class);
                        // The request is read back from the controller, so the intent carries
                        // exactly what was just stored.
                        intent.putExtra("easyplex_media_key", host.controller.mediaKey);
                        intent.putExtra("movie", mediaItem2);
                        host.controller.context.startActivity(intent);
                        return;
                    }
                }
                host.castEpisode((Episode) ((MediaGroup) mediaItem2.getGroups().get(0)).getEpisodes().get(0), this.castSession, ((QualityOption) arrayList.get(i2)).url, mediaItem2);
                return;
            }
            return;
        }
        // With a connected session, the first episode of the first group is cast using the tapped
        // link. The movie must hold at least one group with at least one episode.
        host.castEpisode((Episode) ((MediaGroup) mediaItem2.getGroups().get(0)).getEpisodes().get(0), this.castSession, ((QualityOption) arrayList.get(i2)).url, mediaItem2);
    }
}
