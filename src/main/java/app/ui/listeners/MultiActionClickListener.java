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

/**
 * One click listener for several dialogs. The action code decides how first, argument, second and
 * dialogRef are cast, so each caller must pass the types its case expects, or onClick throws
 * ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object first;
    public final Object second;
    public final Object argument;
    public final KeyEvent.Callback dialogRef;

    /**
     * Argument order is first, argument, second, then the dialog or view, and last the action
     * code.
     */
    public MultiActionClickListener(Object first, Object argument, Object second, KeyEvent.Callback dialogRef, int action) {
        this.action = action;
        this.first = first;
        this.argument = argument;
        this.second = second;
        this.dialogRef = dialogRef;
    }

    /**
     * Fixed to action 5. Here second is the link string and argument the Episode2, in a different
     * parameter order from the generic constructor.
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
                // Action 0 posts an anime comment. First is the activity, argument the EditText,
                // second the string passed to addAnimeComment, and dialogRef the dialog.
                AnimeDetailsActivity activity = (AnimeDetailsActivity) this.first;
                EditText editText = (EditText) this.argument;
                String string = (String) this.second;
                Dialog dialog = (Dialog) this.dialogRef;
                editText.getText();
                // Only a null Editable skips the post. Empty text is still sent.
                if (editText.getText() != null) {
                    AnimeViewModel viewModel = activity.animeViewModel;
                    String userId = String.valueOf(activity.authManager.loadSubscription().getId());
                    String comment = editText.getText().toString();
                    // The request runs on the IO scheduler. Success posts into commentLiveData and
                    // errors go to the view model's handler.
                    Observable commentRequest = RxHelper.convert(viewModel.repository.apiService.addAnimeComment(userId, string, comment).subscribeOn(IoScheduler.scheduler));
                    androidx.lifecycle.MutableLiveData<ApiResponse> commentLiveData = viewModel.commentLiveData;
                    Objects.requireNonNull(commentLiveData);
                    LiveDataPoster poster = new LiveDataPoster(commentLiveData, 0);
                    com.applovin.exoplayer2.a.MultiTypeCallback errorHandler = new com.applovin.exoplayer2.a.MultiTypeCallback(viewModel, 21);
                    ConsumerPair consumerPair = new ConsumerPair<>(poster, errorHandler);
                    commentRequest.subscribe(consumerPair);
                    // Added to the view model's composite so clearing it disposes the request.
                    viewModel.compositeDisposable.add(consumerPair);
                    // Observed with the activity as lifecycle owner. Each click adds one more
                    // observer to the same LiveData.
                    activity.animeViewModel.commentLiveData.observe(activity,
                            new com.stripe.android.paymentsheet.viewmodels.a_2(1, activity, dialog));
                }
                return;
            case 1:
                // Action 1 takes a RecyclerView, not a dialog, as dialogRef, and an Integer as
                // second.
                CommentsObserver2 observer = (CommentsObserver2) this.first;
                EditText editText2 = (EditText) this.argument;
                Integer num = (Integer) this.second;
                RecyclerView recyclerView = (RecyclerView) this.dialogRef;
                // Empty text passes this check and is posted.
                if (editText2.getText().toString() != null) {
                    // The request runs on IO and the result reaches CommentPostObserver on the
                    // main thread.
                    observer.host.outer.repository.apiService.postCommentByUserIdAndEpisodeId(editText2.getText().toString(), String.valueOf(num)).subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.get()).subscribe(new CommentPostObserver(observer, editText2, num, recyclerView));
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(observer.host.outer.context, "Type a word to able to comment !", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                // Actions 2 through default always use entry 0 of the list, so an empty list
                // throws IndexOutOfBoundsException. They hide, not dismiss, the dialog.
                QualitySelectionListener listener = (QualitySelectionListener) this.first;
                ArrayList arrayList = (ArrayList) this.argument;
                Episode episode = (Episode) this.second;
                Dialog dialog2 = (Dialog) this.dialogRef;
                EpisodeAdapterOwner.EpisodeHolder host = listener.holder;
                AppUtils.playEpisode(host.outer.context, ((QualityOption) arrayList.get(0)).url, episode, host.outer.settingsManager);
                dialog2.hide();
                return;
            case 3:
                SourcePickCallback callback = (SourcePickCallback) this.first;
                ArrayList arrayList2 = (ArrayList) this.argument;
                MediaItem2 item = (MediaItem2) this.second;
                Dialog dialog3 = (Dialog) this.dialogRef;
                SourceListRenderer.SourceListHolder host2 = callback.holder;
                // The item is played as the first episode of its first season.
                AppUtils.startMxPlayer(host2.outer.context, ((QualityOption) arrayList2.get(0)).url, (Episode) ((MediaGroup) item.getSeasons().get(0)).getEpisodes().get(0), host2.outer.settingsManager);
                dialog3.hide();
                return;
            case 4:
                SourceListRenderer.SourceListHolder.ItemActionHolder listItem = (SourceListRenderer.SourceListHolder.ItemActionHolder) this.first;
                ArrayList arrayList3 = (ArrayList) this.argument;
                MediaItem2 item2 = (MediaItem2) this.second;
                Dialog dialog4 = (Dialog) this.dialogRef;
                SourceListRenderer.SourceListHolder host3 = listItem.holder;
                AppUtils.streamMedia(host3.outer.context, item2, host3.outer.settingsManager, ((QualityOption) arrayList3.get(0)).url);
                dialog4.hide();
                return;
            case 5:
                LatestEpisodesAdapter.EpisodeViewHolder viewHolder = (LatestEpisodesAdapter.EpisodeViewHolder) this.first;
                String string2 = (String) this.second;
                Episode2 episode2 = (Episode2) this.argument;
                Dialog dialog5 = (Dialog) this.dialogRef;
                LatestEpisodesAdapter outer = viewHolder.outer;
                AppUtils.startEpisodeLink(outer.context, string2, episode2, outer.settings);
                dialog5.hide();
                return;
            case 6:
                DeviceSelection selection = (DeviceSelection) this.first;
                ArrayList arrayList4 = (ArrayList) this.argument;
                Episode2 episode3 = (Episode2) this.second;
                Dialog dialog6 = (Dialog) this.dialogRef;
                LatestEpisodesAdapter.EpisodeViewHolder host4 = selection.holder;
                AppUtils.startEpisodeLink(host4.outer.context, ((QualityOption) arrayList4.get(0)).url, episode3, host4.outer.settings);
                dialog6.hide();
                return;
            case 7:
                QualityPickerCallback callback2 = (QualityPickerCallback) this.first;
                ArrayList arrayList5 = (ArrayList) this.argument;
                Episode episode4 = (Episode) this.second;
                Dialog dialog7 = (Dialog) this.dialogRef;
                SeasonsAdapter.EpisodeHolder host5 = callback2.host;
                AppUtils.startMxPlayer(host5.outer.context, ((QualityOption) arrayList5.get(0)).url, episode4, host5.outer.settingsManager);
                dialog7.hide();
                return;
            case 8:
                AdsManager.AdsManagerCallback.StreamLauncherItem launcherItem = (AdsManager.AdsManagerCallback.StreamLauncherItem) this.first;
                MediaItem2 item3 = (MediaItem2) this.argument;
                CastMediaRequest request = (CastMediaRequest) this.second;
                Dialog dialog8 = (Dialog) this.dialogRef;
                // Action 8 uses no quality list. It launches with 0 and the first video's link.
                AdsManager.AdsManagerCallback.launchStream(launcherItem.parent, item3, 0, request, ((ContentState) item3.getVideos().get(0)).getLink());
                dialog8.hide();
                return;
            case 9:
                StreamQualityCallback qualityCallback = (StreamQualityCallback) this.first;
                ArrayList arrayList6 = (ArrayList) this.argument;
                MediaItem2 item4 = (MediaItem2) this.second;
                Dialog dialog9 = (Dialog) this.dialogRef;
                AdsManager.AdsManagerCallback.StreamLauncherItem resultObserver = qualityCallback.owner;
                // Actions 9 and default read sessionManager where the other cases read
                // settingsManager or settings.
                AppUtils.streamMedia(resultObserver.parent.outer.context, item4, resultObserver.parent.outer.sessionManager, ((QualityOption) arrayList6.get(0)).url);
                dialog9.hide();
                return;
            default:
                // Any action code above 9 lands here and must carry a QualityLoadCallback.
                QualityLoadCallback loadCallback = (QualityLoadCallback) this.first;
                ArrayList arrayList7 = (ArrayList) this.argument;
                MediaItem2 item5 = (MediaItem2) this.second;
                Dialog dialog10 = (Dialog) this.dialogRef;
                AdsManager.AdsManagerCallback.StreamLauncherItem resultObserver2 = loadCallback.owner;
                SessionManager sessionManager = resultObserver2.parent.outer.sessionManager;
                ContentState videoLink = (ContentState) item5.getVideos().get(0);
                AppUtils.playMedia(resultObserver2.parent.outer.context, ((QualityOption) arrayList7.get(0)).url, item5, sessionManager);
                dialog10.hide();
                return;
        }
    }
}
