/*
 * Holds one click target whose meaning depends on kind. The general constructor takes any kind,
 * while the typed ones fix kind 0, 1 or 2 and fill the same shared fields. On click, a switch
 * casts owner and item to the types that kind expects and picks the link, then hides the sheet
 * whichever branch ran.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import app.player.listeners.QualityPickerCallback;
import app.ui.AppUtils;
import com.zalmerix.ui.seriedetails.QualityPickerListener;
import model.Episode;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * A row of the player sheet (dialog_bottom_stream); kind picks the screen and the player. Kinds
 * 3, 7 and 8 hand the picked link (list at which) to an external player; the typed constructors
 * set the others. Each row then hides the sheet.
 */
public final class EasyplexOpenListener implements View.OnClickListener {
    /**
     * For kinds 0, 3, 7 and 8 this is an index into list; for kinds 1 and 2 it is the index of the
     * episode's source.
     */
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    /**
     * Holds QualityOption entries; it is null for kind 2, which never reads it.
     */
    public final ArrayList list;
    /**
     * Cast per kind: AdSlot for kinds 0, 2, 7 and 8, Episode for kind 1, and MediaItem2 for kind
     * 3.
     */
    public final Object item;
    /** Kind 2's history row. */
    public CastMediaRequest request;

    public EasyplexOpenListener(int which, int kind, Dialog dialog, Object owner, ArrayList list, Object item) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.list = list;
        this.item = item;
    }

    /** Kind 0: the VLC row of a series episode's resolved links on the details screen. */
    public EasyplexOpenListener(QualityPickerListener owner, AdSlot series, ArrayList links, int which, Dialog dialog) {
        this(which, 0, dialog, owner, links, series);
    }

    /** Kind 1: the in-app player row of a season episode's resolved links (the first plays). */
    public EasyplexOpenListener(QualityPickerCallback owner, Episode episode, int index, ArrayList links, Dialog dialog) {
        this(index, 1, dialog, owner, links, episode);
    }

    /** Kind 2: the in-app player row of a continue-watching episode's source index. */
    public EasyplexOpenListener(StreamClickHandler owner, AdSlot slot, CastMediaRequest request, int index, Dialog dialog) {
        // Kind 2 passes no list; its link comes from the slot's first episode instead.
        this(index, 2, dialog, owner, null, slot);
        this.request = request;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                QualityPickerListener listener = (QualityPickerListener) owner;
                // The episode name comes from the slot's first episode, so a slot with no episodes
                // throws here.
                AppUtils.openExternalPlayer(listener.holder.activity, AppUtils.VLC_PACKAGE, ((QualityOption) list.get(which)).url,
                        ((AdSlot) item).getEpisodes().get(0).getName());
                break;
            }
            case 1: {
                QualityPickerCallback callback = (QualityPickerCallback) owner;
                Episode episode = (Episode) item;
                // The stream always uses the URL of list entry 0; which only selects the source
                // passed alongside it.
                callback.host.startStream(which, episode, episode.getSources().get(which), ((QualityOption) list.get(0)).url);
                break;
            }
            case 2: {
                StreamClickHandler handler = (StreamClickHandler) owner;
                AdSlot slot = (AdSlot) item;
                // The link is read straight from the source at which, not from any resolved list.
                AdsManagerCallback.startStream(handler.callback, slot, request, which,
                        slot.getEpisodes().get(0).getSources().get(which).getLink());
                break;
            }
            case 3: {
                // A title's links: the web video caster.
                MediaItem2 media = (MediaItem2) item;
                // This call takes the URL before the package and adds title and poster, unlike the
                // other branches.
                AppUtils.openExternalPlayer(dialog.getContext(), ((QualityOption) list.get(which)).url,
                        AppUtils.WEB_VIDEO_CASTER_PACKAGE, media.getTitle(), media.getPosterPath(), null);
                break;
            }
            case 7: {
                // A continue-watching episode's links: the web video caster.
                AppUtils.openExternalPlayer(dialog.getContext(), AppUtils.WEB_VIDEO_CASTER_PACKAGE,
                        ((QualityOption) list.get(which)).url, ((AdSlot) item).getEpisodes().get(0).getName());
                break;
            }
            // Every kind not handled above falls here, not just kind 8.
            default: {
                // Kind 8, a continue-watching episode's links: MX Player.
                AppUtils.openExternalPlayer(dialog.getContext(), AppUtils.MX_PLAYER_PACKAGE,
                        ((QualityOption) list.get(which)).url, ((AdSlot) item).getEpisodes().get(0).getName());
                break;
            }
        }
        // Runs after every branch; hide keeps the dialog object rather than dismissing it.
        dialog.hide();
    }
}
