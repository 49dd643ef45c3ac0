/*
 * Handles clicks from comment dialogs and playback choosers by action code. Code 0 posts an anime
 * comment through the view model, and code 1 posts an episode comment. The other codes launch
 * playback with the first entry of a link or video list, or with a link given directly, and then
 * hide the dialog. Four generic fields carry each branch's inputs and are cast inside the branch,
 * so the objects given at construction must match the code. dialogRef is typed KeyEvent.Callback
 * because it holds either a Dialog or, for code 1, a RecyclerView, and both implement that
 * interface.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.DeviceSelection;
import app.ads.LatestEpisodesAdapter;
import app.ads.SourceListRenderer;
import app.ads.SourcePickCallback;
import media.MediaGroup;
import observers.LiveDataPoster;
import app.playback.AdsManager;
import app.playback.QualityLoadCallback;
import app.playback.StreamQualityCallback;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.SeasonsAdapter;
import quality.QualityOption;
import observers.ResultObserver;
import io.reactivex.rxjava3.core.Observable;
import consumers.ConsumerPair;
import schedulers.IoScheduler;
import mainthread.MainScheduler;
import app.ui.AppUtils;
import rxutil.RxHelper;
import prefs.SessionManager;
import model.Episode;
import model.Episode2;
import responses.ApiResponse;
import serie.CastMediaRequest;
import serie.MediaItem2;
import content.ContentState;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.viewmodels.AnimeViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 9 select named branches; any other value runs the default branch, which expects a
     * QualityLoadCallback.
     */
    public final int action;
    public final Object first;
    public final Object second;
    /**
     * Holds the EditText or the link list in most branches, while second holds the id, episode or
     * item that goes with it.
     */
    public final Object argument;
    public final KeyEvent.Callback dialogRef;

    /**
     * Parameter order is first, argument, second, dialogRef, action, which differs from the field
     * order, so callers must place the link list or input before the id or item.
     */
    public MultiActionClickListener(Object first, Object argument, Object second, KeyEvent.Callback dialogRef, int action) {
        this.action = action;
        this.first = first;
        this.argument = argument;
        this.second = second;
        this.dialogRef = dialogRef;
    }

    /**
     * Fixes the action to 5 for the latest-episodes list, where the link is already a String and
     * no quality list is involved.
     */
    public MultiActionClickListener(LatestEpisodesAdapter.EpisodeViewHolder first, String second, Episode2 argument, Dialog dialogRef) {
        this.action = 5;
        this.first = first;
        this.second = second;
        this.argument = argument;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.first;
                EditText editText = (EditText) this.argument;
                String animeId = (String) this.second;
                Dialog dialog = (Dialog) this.dialogRef;
                editText.getText();
                // The user id sent with the comment is the id of the subscription loaded by the
                // auth manager, converted to a string.
                if (editText.getText() != null) {
                    AnimeViewModel viewModel = activity.animeViewModel;
                    String userId = String.valueOf(activity.authManager.loadSubscription().getId());
                    String comment = editText.getText().toString();
                    // The API call is subscribed on the IO scheduler, so the network request does
                    // not run on the click thread.
                    Observable commentRequest = RxHelper.convert(viewModel.repository.apiService.addAnimeComment(userId, animeId, comment).subscribeOn(IoScheduler.scheduler));
                    androidx.lifecycle.MutableLiveData<ApiResponse> commentLiveData = viewModel.commentLiveData;
                    Objects.requireNonNull(commentLiveData);
                    // Successful responses are posted into commentLiveData, and errors go to a
                    // separate handler built with the view model and code 21.
                    LiveDataPoster poster = new LiveDataPoster(commentLiveData, 0);
                    com.applovin.exoplayer2.a.MultiTypeCallback errorHandler = new com.applovin.exoplayer2.a.MultiTypeCallback(viewModel, 21);
                    ConsumerPair consumerPair = new ConsumerPair<>(poster, errorHandler);
                    commentRequest.subscribe(consumerPair);
                    // Registering the subscriber in the view model's compositeDisposable ties the
                    // request to the view model's disposable set.
                    viewModel.compositeDisposable.add(consumerPair);
                    // The activity observes commentLiveData through its lifecycle and passes the
                    // dialog to the observer, so the response is handled against the dialog that
                    // sent it.
                    activity.animeViewModel.commentLiveData.observe(activity,
                            new com.stripe.android.paymentsheet.viewmodels.a_2(1, activity, dialog));
                }
                return;
            case 1:
                CommentsObserver2 observer = (CommentsObserver2) this.first;
                EditText commentInput = (EditText) this.argument;
                Integer episodeId = (Integer) this.second;
                // In this branch dialogRef carries the comment list, not a dialog, so no dialog is
                // hidden here.
                RecyclerView recyclerView = (RecyclerView) this.dialogRef;
                if (commentInput.getText().toString() != null) {
                    // The text and the episode id as a string are posted on the IO scheduler, and
                    // the result is delivered on the main thread to CommentPostObserver along with
                    // the input, id and list.
                    observer.host.outer.repository.apiService.postCommentByUserIdAndEpisodeId(commentInput.getText().toString(), String.valueOf(episodeId)).subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.get()).subscribe(new CommentPostObserver(observer, commentInput, episodeId, recyclerView));
                } else {
                    // Reached only when the text conversion yields null, and it shows a short
                    // toast through the outer adapter's context.
                    Toast.makeText(observer.host.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                QualitySelectionListener listener = (QualitySelectionListener) this.first;
                ArrayList arrayList = (ArrayList) this.argument;
                Episode episode = (Episode) this.second;
                Dialog dialog2 = (Dialog) this.dialogRef;
                EpisodeAdapterOwner.EpisodeHolder host = listener.holder;
                // Plays the first quality in the list; an empty list throws
                // IndexOutOfBoundsException before the dialog is hidden.
                AppUtils.playEpisode(host.outer.context, ((QualityOption) arrayList.get(0)).url, episode, host.outer.settingsManager);
                dialog2.hide();
                return;
            case 3:
                SourcePickCallback callback = (SourcePickCallback) this.first;
                ArrayList sourceLinks = (ArrayList) this.argument;
                MediaItem2 item = (MediaItem2) this.second;
                Dialog dialog3 = (Dialog) this.dialogRef;
                SourceListRenderer.SourceListHolder sourceHolder = callback.holder;
                // The first episode of the item's first season is passed as the playback target.
                AppUtils.startMxPlayer(sourceHolder.outer.context, ((QualityOption) sourceLinks.get(0)).url, (Episode) ((MediaGroup) item.getSeasons().get(0)).getEpisodes().get(0), sourceHolder.outer.settingsManager);
                dialog3.hide();
                return;
            case 4:
                SourceListRenderer.SourceListHolder.ItemActionHolder listItem = (SourceListRenderer.SourceListHolder.ItemActionHolder) this.first;
                ArrayList itemLinks = (ArrayList) this.argument;
                MediaItem2 mediaItem = (MediaItem2) this.second;
                Dialog dialog4 = (Dialog) this.dialogRef;
                SourceListRenderer.SourceListHolder itemHolder = listItem.holder;
                // streamMedia takes the URL as its last argument, after the item and settings,
                // unlike the other AppUtils launch calls.
                AppUtils.streamMedia(itemHolder.outer.context, mediaItem, itemHolder.outer.settingsManager, ((QualityOption) itemLinks.get(0)).url);
                dialog4.hide();
                return;
            case 5:
                LatestEpisodesAdapter.EpisodeViewHolder viewHolder = (LatestEpisodesAdapter.EpisodeViewHolder) this.first;
                String link = (String) this.second;
                Episode2 episode2 = (Episode2) this.argument;
                Dialog dialog5 = (Dialog) this.dialogRef;
                LatestEpisodesAdapter outer = viewHolder.outer;
                // The link arrives ready as a String from the latest-episodes constructor, so no
                // list is read here.
                AppUtils.startEpisodeLink(outer.context, link, episode2, outer.settings);
                dialog5.hide();
                return;
            case 6:
                DeviceSelection selection = (DeviceSelection) this.first;
                ArrayList deviceLinks = (ArrayList) this.argument;
                Episode2 deviceEpisode = (Episode2) this.second;
                Dialog dialog6 = (Dialog) this.dialogRef;
                LatestEpisodesAdapter.EpisodeViewHolder deviceHolder = selection.holder;
                // Same target as code 5, but the URL comes from the first entry of the device
                // selection's quality list.
                AppUtils.startEpisodeLink(deviceHolder.outer.context, ((QualityOption) deviceLinks.get(0)).url, deviceEpisode, deviceHolder.outer.settings);
                dialog6.hide();
                return;
            case 7:
                QualityPickerCallback pickerCallback = (QualityPickerCallback) this.first;
                ArrayList pickerLinks = (ArrayList) this.argument;
                Episode pickerEpisode = (Episode) this.second;
                Dialog dialog7 = (Dialog) this.dialogRef;
                SeasonsAdapter.EpisodeHolder pickerHolder = pickerCallback.host;
                AppUtils.startMxPlayer(pickerHolder.outer.context, ((QualityOption) pickerLinks.get(0)).url, pickerEpisode, pickerHolder.outer.settingsManager);
                dialog7.hide();
                return;
            case 8:
                AdsManager.AdsManagerCallback.StreamLauncherItem launcherItem = (AdsManager.AdsManagerCallback.StreamLauncherItem) this.first;
                MediaItem2 launchItem = (MediaItem2) this.argument;
                CastMediaRequest request = (CastMediaRequest) this.second;
                Dialog dialog8 = (Dialog) this.dialogRef;
                // Launches through AdsManagerCallback with position 0, the cast request and the
                // link of the item's first video, rather than a quality list.
                AdsManager.AdsManagerCallback.launchStream(launcherItem.parent, launchItem, 0, request, ((ContentState) launchItem.getVideos().get(0)).getLink());
                dialog8.hide();
                return;
            case 9:
                StreamQualityCallback qualityCallback = (StreamQualityCallback) this.first;
                ArrayList streamLinks = (ArrayList) this.argument;
                MediaItem2 streamItem = (MediaItem2) this.second;
                Dialog dialog9 = (Dialog) this.dialogRef;
                AdsManager.AdsManagerCallback.StreamLauncherItem resultObserver = qualityCallback.owner;
                // Passes the session manager as the settings argument, reached through the
                // callback's owner and its parent.
                AppUtils.streamMedia(resultObserver.parent.outer.context, streamItem, resultObserver.parent.outer.sessionManager, ((QualityOption) streamLinks.get(0)).url);
                dialog9.hide();
                return;
            default:
                QualityLoadCallback loadCallback = (QualityLoadCallback) this.first;
                ArrayList loadedLinks = (ArrayList) this.argument;
                MediaItem2 loadedItem = (MediaItem2) this.second;
                Dialog dialog10 = (Dialog) this.dialogRef;
                AdsManager.AdsManagerCallback.StreamLauncherItem loadedObserver = loadCallback.owner;
                SessionManager sessionManager = loadedObserver.parent.outer.sessionManager;
                ContentState videoLink = (ContentState) loadedItem.getVideos().get(0);
                // playMedia receives the session manager read just above, and the URL of the first
                // loaded quality.
                AppUtils.playMedia(loadedObserver.parent.outer.context, ((QualityOption) loadedLinks.get(0)).url, loadedItem, sessionManager);
                dialog10.hide();
                return;
        }
    }
}
