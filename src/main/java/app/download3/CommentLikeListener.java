/*
 * Handles clicks with the same dispatch scheme as AppDownloadListener, but with its own kind
 * numbers. onClick casts owner, first, second and third by kind, then sends a link to an external
 * download manager, opens the first resolved link in an external player, or posts a series
 * comment. The kind numbers overlap with the other listener but mean different actions, so a
 * listener must be built with the class that matches its kind. Unknown kinds do nothing.
 */
package app.download3;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;

import ad.AdSlot;
import app.ads.DownloadOptionListener;
import app.ads.OneDmDownloadListener;
import app.playback.StreamPickCallback;
import app.player.listeners.CommentSendObserver;
import app.player.listeners.QualitySelectCallback;
import app.player.listeners.SeasonsAdapter;
import app.ui.AppUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.Episode;
import model.Episode2;
import quality.QualityOption;

/**
 * Click listener of the player sheets', download dialogs' and comment forms' rows and buttons;
 * kind picks which, the other fields are what its screen handed over.
 */
public final class CommentLikeListener implements View.OnClickListener {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Only 5, 6, 8, 9 and 10 act; every other value ignores the click.
     */
    public final int kind;

    public CommentLikeListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // The 1DM row of an episode's download dialog: the link goes to the 1DM download
                // manager.
                SeasonsAdapter adapter = (SeasonsAdapter) owner;
                // The link string and the package constant go to DownloadOptionListener.sendTo;
                // second is not read in this case, and the dialog is dismissed afterwards.
                DownloadOptionListener.sendTo(adapter.context, (String) first, OneDmDownloadListener.ONE_DM_PACKAGE);
                ((Dialog) third).dismiss();
                return;
            }
            case 6: {
                // The VLC row of a season row's resolved links: the first link plays in VLC.
                SeasonsAdapter.EpisodeHolder.ReviewItemHolder links = (SeasonsAdapter.EpisodeHolder.ReviewItemHolder) owner;
                ArrayList<QualityOption> quality = (ArrayList<QualityOption>) first;
                Episode episode = (Episode) second;
                // The first link opens in the external player with the episode name as label; the
                // list must not be empty.
                AppUtils.openExternalPlayer(links.holder.getAdapter().context, AppUtils.VLC_PACKAGE, quality.get(0).url, episode.getName());
                ((Dialog) third).hide();
                return;
            }
            case 8: {
                // The web caster row of the episode screen's resolved links: the first link goes
                // to the web video caster app.
                QualitySelectCallback callback = (QualitySelectCallback) owner;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) first;
                Episode2 episode = (Episode2) second;
                // Here the activity itself serves as the context, and the label comes from
                // getEpisodeName rather than the getName used for Episode.
                AppUtils.openExternalPlayer(callback.activity, AppUtils.WEB_VIDEO_CASTER_PACKAGE, list.get(0).url, episode.getEpisodeName());
                ((Dialog) third).hide();
                return;
            }
            case 9: {
                // The send button of a series' comments: the typed comment is posted; the answer
                // clears the input and reloads the list.
                SerieDetailsActivity activity = (SerieDetailsActivity) owner;
                EditText input = (EditText) first;
                String serieId = (String) second;
                // The comment text comes first and the series id second. The request is posted on
                // io and observed on main, so CommentSendObserver can clear the input and refresh
                // the RecyclerView passed as third; no dialog is involved in this case.
                activity.detailsRepository.api.addSerieComment(input.getText().toString(), serieId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommentSendObserver(activity, input, serieId, (RecyclerView) third));
                return;
            }
            case 10: {
                // The MX Player row of a continue-watching item's player sheet: the first link
                // plays in MX Player.
                StreamPickCallback callback = (StreamPickCallback) owner;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) first;
                AdSlot item = (AdSlot) second;
                // The label is the name of the slot's first episode, so the slot must hold at
                // least one Episode.
                AppUtils.openExternalPlayer(callback.observer.outer.outer.context, AppUtils.MX_PLAYER_PACKAGE, list.get(0).url,
                        ((Episode) item.getEpisodes().get(0)).getName());
                ((Dialog) third).hide();
                return;
            }
            default:
                return;
        }
    }
}
