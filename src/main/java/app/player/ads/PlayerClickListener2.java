/*
 * Click handler for player controls, with the action picked by an integer kind. Kind 0 hides the
 * next-episode view, and any kind other than 0 or 1 hides the up-next view and cancels the pending
 * countdown. Kind 1 opens the source list and requests sources for the current media: a type
 * string from the controller picks the API call, each branch wires its result to a LiveData on the
 * view model, and the player drops old observers of that LiveData before adding a fresh one. Each
 * subscription is added to the view model's disposables collection.
 */
package app.player.ads;

import android.os.CountDownTimer;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.viewmodels.PlayerViewModel;

import java.util.Objects;

import app.observers.PlayerErrorHandler;
import app.observers.PlayerErrorHandlerAlt;
import app.observers.ValuePosterC;
import app.observers.ValuePosterD;
import app.observers.ValuePosterG;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import consumers.ConsumerPair;
import content.ContentState;
import streams.DisposableHandle;
import player.PlayerController;
import serie.MediaItem2;

public final class PlayerClickListener2 implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    /**
     * 0 hides the next-episode view, 1 opens the source list, any other value closes the up-next
     * countdown.
     */
    public final int kind;

    public PlayerClickListener2(EasyPlexMainPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override public final void onClick(View v) {
        EasyPlexMainPlayer player;
        switch (kind) {
            case 0: {
                player = this.player;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.nextEpisodeView.setVisibility(View.GONE);
                break;
            }
            case 1: {
                player = this.player;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.sourceListView.setVisibility(View.VISIBLE);
                // The close button gets its own listener each time the source list opens.
                player.binding.closeButton.setOnClickListener(new ControlsClickListener2(player, 0));
                // The controller's subtitle-language value selects the media type: "0", "1",
                // "anime" or "streaming"; any other value starts no request but still hides the
                // bottom sheet.
                String sourceType = ((PlayerController) player.getController()).getSubtitleLanguage();
                if (Objects.equals("0", sourceType)) {
                    String imdbId = ((PlayerController) player.getController()).getMediaKey();
                    String profileId = player.sessionProvider.getSession().apiKey;
                    PlayerViewModel viewModel = player.viewModel;
                    String requestKey = imdbId;
                    // Type "0" asks the view model to fetch details by media key and the session's
                    // API key, then watches mediaItemState.
                    viewModel.fetchDetails(requestKey, profileId);
                    // Removing existing observers before observe keeps repeated clicks from
                    // stacking observers on the same LiveData.
                    player.viewModel.mediaItemState.removeObservers(player);
                    player.viewModel.mediaItemState.observe(player, new PlayerLiveDataObserver(player, 1));
                } else if (Objects.equals("1", sourceType)) {
                    PlayerViewModel viewModel = player.viewModel;
                    String seasonNumber = ((PlayerController) player.getController()).getSeasonNumber();
                    String profileId = player.sessionProvider.getSession().apiKey;
                    // The series request is subscribed on IoScheduler.IO, so the network call runs
                    // off the main thread.
                    DisposableHandle request = RxHelper.wrap(
                            viewModel.repository.api.getSeriesSources(seasonNumber, profileId).subscribeOn(IoScheduler.IO));
                    androidx.lifecycle.MutableLiveData<ContentState> contentState = viewModel.contentState;
                    ValuePosterC onResult = new ValuePosterC(contentState, 5);
                    PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 1);
                    ConsumerPair subscriber = new ConsumerPair<>(onResult, onError);
                    // Subscribing the pair built from the result poster and error handler starts
                    // the request.
                    request.subscribe(subscriber);
                    // The subscriber is added to viewModel.disposables, so it is held with the
                    // view model's other subscriptions.
                    viewModel.disposables.add(subscriber);
                    player.viewModel.contentState.removeObservers(player);
                    player.viewModel.contentState.observe(player, new PlayerStateObserver(player, 2));
                } else if (Objects.equals("anime", sourceType)) {
                    PlayerViewModel viewModel = player.viewModel;
                    String animeId = ((PlayerController) player.getController()).getSeasonNumber();
                    String profileId = player.sessionProvider.getSession().apiKey;
                    DisposableHandle request = RxHelper.wrap(
                            viewModel.repository.api.getAnimeSources(animeId, profileId).subscribeOn(IoScheduler.IO));
                    androidx.lifecycle.MutableLiveData<ContentState> contentState = viewModel.contentState;
                    ValuePosterD onResult = new ValuePosterD(contentState, 7);
                    PlayerErrorHandlerAlt onError = new PlayerErrorHandlerAlt(viewModel, 1);
                    ConsumerPair subscriber = new ConsumerPair<>(onResult, onError);
                    request.subscribe(subscriber);
                    viewModel.disposables.add(subscriber);
                    player.viewModel.contentState.removeObservers(player);
                    player.viewModel.contentState.observe(player, new PlayerListObserver(player, 1));
                } else if (Objects.equals("streaming", sourceType)) {
                    int sourceMode = player.sessionProvider.getSession().getSourceMode();
                    // Streaming sources are requested only when the session's source mode is 1;
                    // with any other mode the click just shows the list and hides the sheet.
                    if (sourceMode == 1) {
                        PlayerViewModel viewModel = player.viewModel;
                        String mediaId = ((PlayerController) player.getController()).getMediaKey();
                        String userId = player.sessionProvider.getSession().apiKey;
                        DisposableHandle request = RxHelper.wrap(
                                viewModel.repository.api.getStreamingSources(mediaId, userId).subscribeOn(IoScheduler.IO));
                        androidx.lifecycle.MutableLiveData<MediaItem2> mediaItemState = viewModel.mediaItemState;
                        ValuePosterG onResult = new ValuePosterG(mediaItemState, 4);
                        PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 1);
                        ConsumerPair subscriber = new ConsumerPair<>(onResult, onError);
                        request.subscribe(subscriber);
                        viewModel.disposables.add(subscriber);
                        player.viewModel.mediaItemState.removeObservers(player);
                        player.viewModel.mediaItemState.observe(player, new PlayerListObserver2(player, 1));
                    }
                }
                // Runs after whichever type branch ran, and also when no type matched.
                player.bottomSheetDialog.hide();
            }
            break;
            default: {
                player = this.player;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                // Hiding the view and cancelling the timer together stops the countdown from
                // reaching onFinish and starting the next episode.
                player.binding.upNextHiddenView.setVisibility(View.GONE);
                CountDownTimer counter = player.countDownTimer;
                if (counter != null) {
                    counter.cancel();
                    // Setting the field to null lets the null check skip cancel on a later click.
                    player.countDownTimer = null;
                }
            }
            break;
        }
    }
}
