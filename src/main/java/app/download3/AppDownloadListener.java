/*
 * Handles a click by switching on kind and casting the four untyped fields to what that case
 * expects. Depending on the case, it opens the first resolved link in an external player or the
 * app's player, starts a download, or sends a report, and then closes the dialog. The creator must
 * pass owner, first, second and third in exactly the types its kind casts to, or the click throws
 * ClassCastException. Unknown kinds do nothing.
 */
package app.download3;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import ad.AdSlot;
import app.ads.SourcePickAltCallback;
import app.playback.StreamPickCallback;
import app.player.listeners.QualitySelectCallback;
import app.player.listeners.ReportSendObserver;
import app.player.listeners.SeasonsAdapter;
import app.ui.AppUtils;
import app.ui.adapters.DownloadAdapter;
import content.ContentState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.Episode;
import model.Episode2;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * Click listener of the player sheets' and download dialogs' rows; kind picks the row, the other
 * fields are what its screen handed over (first the screen's holder or callback).
 */
public final class AppDownloadListener implements View.OnClickListener {
    /**
     * The object whose screen built the listener; its type depends on kind.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the case in onClick; only 2, 3, 4, 5, 6 and 8 act.
     */
    public final int kind;

    public AppDownloadListener(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        // The link-playing cases read index 0 of their list, so they need a non-empty list; an
        // empty one throws IndexOutOfBoundsException.
        switch (kind) {
            case 2: {
                // The VLC row of a title's player sheet: the first resolved link plays in VLC.
                SourcePickAltCallback callback = (SourcePickAltCallback) owner;
                ArrayList<QualityOption> sources = (ArrayList<QualityOption>) first;
                MediaItem2 movie = (MediaItem2) second;
                // The external player is chosen by the package constant, and the movie title is
                // passed as the label; the dialog is then hidden, not dismissed, so it stays
                // attached and can be shown again.
                AppUtils.openExternalPlayer(callback.holder.outer.context, AppUtils.VLC_PACKAGE, sources.get(0).url, movie.getTitle());
                ((Dialog) third).hide();
                return;
            }
            case 3: {
                // The in-app row of a download dialog: the add-download dialog for the link.
                DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) owner;
                // The content state and the link string go to the holder's startDownload, and only
                // afterwards is the dialog dismissed.
                holder.startDownload((ContentState) first, (String) second);
                ((Dialog) third).dismiss();
                return;
            }
            case 4: {
                // The send button of an episode's report dialog: the report (the episode's title
                // and the user's message) goes to the backend; its answer closes the dialog.
                SeasonsAdapter.EpisodeHolder holder = (SeasonsAdapter.EpisodeHolder) owner;
                EditText message = (EditText) first;
                String title = (String) second;
                SeasonsAdapter adapter = holder.getAdapter();
                // The request runs on the io scheduler and its answer arrives on the main thread,
                // so ReportSendObserver can touch views. The dialog is handed to that observer
                // rather than closed here, so it stays open until the answer arrives.
                adapter.linksRepository.api.sendReport(adapter.configProvider.getSettings().apiKey, title, message.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReportSendObserver(holder, (Dialog) third));
                return;
            }
            case 5: {
                // The MX Player row of a season row's resolved links: the first link plays in MX
                // Player.
                SeasonsAdapter.EpisodeHolder.ReviewItemHolder links = (SeasonsAdapter.EpisodeHolder.ReviewItemHolder) owner;
                ArrayList<QualityOption> quality = (ArrayList<QualityOption>) first;
                Episode episode = (Episode) second;
                // This follows the same external-player path as case 2, but the context comes from
                // the episode holder's adapter and the label is the episode name.
                AppUtils.openExternalPlayer(links.holder.getAdapter().context, AppUtils.MX_PLAYER_PACKAGE, quality.get(0).url, episode.getName());
                ((Dialog) third).hide();
                return;
            }
            case 6: {
                // The app's player row of the episode screen's resolved links: the first link
                // plays in the app's player.
                QualitySelectCallback callback = (QualitySelectCallback) owner;
                Episode2 episode = (Episode2) first;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) second;
                // The first link plays inside the activity held by the callback rather than in an
                // external app.
                callback.activity.playStream(episode, list.get(0).url);
                ((Dialog) third).hide();
                return;
            }
            case 8: {
                // The web caster row of a continue-watching item's player sheet: the first link
                // goes to the web video caster app.
                StreamPickCallback callback = (StreamPickCallback) owner;
                ArrayList<QualityOption> list = (ArrayList<QualityOption>) first;
                AdSlot item = (AdSlot) second;
                // The label is the name of the slot's first episode, so the slot must hold at
                // least one element, and that element must be an Episode, as the cast and get(0)
                // require.
                AppUtils.openExternalPlayer(callback.observer.outer.outer.context, AppUtils.WEB_VIDEO_CASTER_PACKAGE, list.get(0).url,
                        ((Episode) item.getEpisodes().get(0)).getName());
                ((Dialog) third).hide();
                return;
            }
            // Other kinds ignore the click and leave any dialog open.
            default:
                return;
        }
    }
}
