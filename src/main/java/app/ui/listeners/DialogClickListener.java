/*
 * Routes a click inside a dialog to one of ten actions chosen by an integer code. The three Object
 * fields carry whatever that action needs, and onClick casts them to the expected types. Most
 * actions take the URL of the first quality option, start playback through an AppUtils helper and
 * then hide the dialog. Action 0 shows a rewarded ad on the network named in the settings and then
 * dismisses the dialog. Action 9 sends a report through the series view model. Callers must pass
 * objects that match the action code, or the casts throw ClassCastException when the user clicks.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.ads.DeviceSelection;
import app.ads.DownloadActions;
import app.ads.LatestEpisodesAdapter;
import app.ads.QualitySelectionListener;
import app.ads.SourceListRenderer;
import app.ads.SourcePickCallback;
import model.Episode;
import model.Episode2;
import quality.QualityOption;
import app.observers.SerieDetailErrorHandler;
import app.observers.ValuePosterD;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.QualitySelectCallback;
import app.playback.QualityLoadCallback;
import consumers.ConsumerPair;
import schedulers.IoScheduler;
import io.reactivex.rxjava3.core.Observable;
import serie.CastMediaRequest;
import serie.MediaItem2;
import app.ui.AppUtils;
import rxutil.RxHelper;
import media.MediaGroup;

import com.appodeal.ads.Appodeal;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9 have their own cases, and any other value goes to the
     * default movie-playback case.
     */
    public final int action;
    /**
     * Holds the object whose context, token manager or activity the chosen action uses, such as an
     * activity or a holder callback.
     */
    public final Object target;
    /**
     * Usually the list of quality options, whose first entry supplies the URL. Actions 4 and 6 use
     * a String here, and action 9 uses an EditText.
     */
    public final Object data;
    public final Object extra;
    public final Dialog dialog;

    /**
     * The arguments are stored without checks. Their real types are decided only when onClick
     * casts them for the given action, whatever the parameter names say.
     */
    public DialogClickListener(Object episodeHolder, Object list, Object mediaItem2, Dialog dialog, int action) {
        this.action = action;
        this.target = episodeHolder;
        this.data = list;
        this.extra = mediaItem2;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                AnimeDetailsActivity animeActivity = (AnimeDetailsActivity) target;
                CastMediaRequest mRequest = (CastMediaRequest) data;
                MediaItem2 mMedia = (MediaItem2) extra;
                // The network name is read on every click, so a settings change applies to the
                // next click. Comparisons use the literal's equals, so a null or unknown name
                // matches no branch: no ad is shown and the dialog is only dismissed.
                String mNetwork = animeActivity.settingsManager.getSettings().getRewardedAdNetwork();
                if ("UnityAds".equals(mNetwork)) {
                    // The show listener receives the request, the media item and the activity, so
                    // it can continue with that media after the ad.
                    UnityAds.show(animeActivity, animeActivity.settingsManager.getSettings().getUnityRewardedPlacementId(), new UnityAdShowListener(mRequest, mMedia, animeActivity));
                } else if ("Admob".equals(mNetwork)) {
                    animeActivity.showAdmobRewarded(mRequest, mMedia);
                } else if ("Facebook".equals(mNetwork)) {
                    animeActivity.showFacebookRewarded(mRequest, mMedia);
                } else if ("Appodeal".equals(mNetwork)) {
                    Appodeal.show(animeActivity, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoFinishListener(mRequest, mMedia, animeActivity));
                } else if ("Auto".equals(mNetwork)) {
                    // nextInt(4) yields 0 to 3. A 1 shows the Unity ad, a 3 shows the Facebook
                    // rewarded ad, and 0 or 2 show the Admob one. Admob therefore gets about half
                    // of the "Auto" clicks.
                    int nextInt = new Random().nextInt(4);
                    if (nextInt != 1) {
                        if (nextInt != 3) {
                            animeActivity.showAdmobRewarded(mRequest, mMedia);
                        } else {
                            animeActivity.showFacebookRewarded(mRequest, mMedia);
                        }
                    } else {
                        UnityAds.show(animeActivity, animeActivity.settingsManager.getSettings().getUnityRewardedPlacementId(), new UnityAdShowListener(mRequest, mMedia, animeActivity));
                    }
                }
                // The dialog is dismissed after the ad call on every path, including the case
                // where no network matched.
                dialog.dismiss();
                break;
            case 1:
                QualitySelectionListener selectionListener = (QualitySelectionListener) target;
                ArrayList<QualityOption> mQualityList0 = (ArrayList<QualityOption>) data;
                Episode2 mEpisode0 = (Episode2) extra;
                DownloadActions.DownloadActionHandler episodeHolder = selectionListener.owner;
                // Only the first quality option is used. An empty list throws
                // IndexOutOfBoundsException here, before hide() runs, so the dialog stays open.
                AppUtils.playEpisodeStream(episodeHolder.outer.context, mQualityList0.get(0).url, mEpisode0, episodeHolder.outer.tokenManager);
                dialog.hide();
                break;
            case 2:
                SourceListRenderer.SourceListHolder.CastChoiceHandler holder = (SourceListRenderer.SourceListHolder.CastChoiceHandler) target;
                ArrayList<QualityOption> mQualityList2 = (ArrayList<QualityOption>) data;
                MediaItem2 mModels2 = (MediaItem2) extra;
                // The episode is the first episode of the first season of the media item. An empty
                // season or episode list throws before the dialog is hidden.
                AppUtils.playEpisode(holder.holder.outer.context, mQualityList2.get(0).url, (Episode) ((MediaGroup) mModels2.getSeasons().get(0)).getEpisodes().get(0), holder.holder.outer.tokenManager);
                dialog.hide();
                break;
            case 3:
                SourcePickCallback callback = (SourcePickCallback) target;
                ArrayList<QualityOption> mQualityList = (ArrayList<QualityOption>) data;
                MediaItem2 mModels = (MediaItem2) extra;
                // Same selection as action 2 (first option URL, first episode of the first
                // season), but it goes through streamEpisode instead of playEpisode.
                AppUtils.streamEpisode(callback.holder.outer.context, mQualityList.get(0).url, (Episode) ((MediaGroup) mModels.getSeasons().get(0)).getEpisodes().get(0), callback.holder.outer.tokenManager);
                dialog.hide();
                break;
            case 4:
                LatestEpisodesAdapter.EpisodeViewHolder holder2 = (LatestEpisodesAdapter.EpisodeViewHolder) target;
                String mToken = (String) data;
                Episode2 episode = (Episode2) extra;
                // Here the String in data is passed where the other cases pass a quality URL, and
                // the owner's preferences are used instead of a token manager.
                AppUtils.playLatestEpisode(holder2.outer.context, mToken, episode, holder2.outer.preferences);
                dialog.hide();
                break;
            case 5:
                DeviceSelection deviceSelection = (DeviceSelection) target;
                ArrayList<QualityOption> mQualityList4 = (ArrayList<QualityOption>) data;
                Episode2 mitem = (Episode2) extra;
                AppUtils.playLatestEpisode(deviceSelection.holder.outer.context, mQualityList4.get(0).url, mitem, deviceSelection.holder.outer.preferences);
                dialog.hide();
                break;
            case 6:
                MovieDetailsActivity movie = (MovieDetailsActivity) target;
                String sKey = (String) data;
                MediaItem2 mMovieModels1 = (MediaItem2) extra;
                // The String in data goes in the last argument position, where the default case
                // passes the first quality URL.
                AppUtils.playMovie(movie, mMovieModels1, movie.tokenManager, sKey);
                dialog.hide();
                break;
            case 7:
                QualityPickerCallback callback2 = (QualityPickerCallback) target;
                ArrayList<QualityOption> mList = (ArrayList<QualityOption>) data;
                Episode cc = (Episode) extra;
                AppUtils.playEpisode(callback2.host.outer.context, mList.get(0).url, cc, callback2.host.outer.tokenManager);
                dialog.hide();
                break;
            case 8:
                QualitySelectCallback callback3 = (QualitySelectCallback) target;
                ArrayList<QualityOption> mQualityList1 = (ArrayList<QualityOption>) data;
                Episode2 mModels1 = (Episode2) extra;
                // The callback's activity serves as both the context and the source of the token
                // manager.
                AppUtils.playEpisodeStream(callback3.activity, mQualityList1.get(0).url, mModels1, callback3.activity.tokenManager);
                dialog.hide();
                break;
            case 9:
                SerieDetailsActivity activity4 = (SerieDetailsActivity) target;
                EditText ed = (EditText) data;
                String mToken4 = (String) extra;
                ed.getText();
                // Only a null Editable is rejected. An empty text is still sent as a report.
                if (ed.getText() != null) {
                    SerieDetailViewModel viewModel = activity4.viewModel;
                    String text = ed.getText().toString();
                    // The access token is loaded at click time, so the report uses the current
                    // login.
                    String mKey4 = viewModel.tokenManager.loadTokens().getAccessToken();
                    // The report carries the access token, the String from extra and the typed
                    // text. The request is subscribed on the IO scheduler and then passed through
                    // RxHelper.observeOnMainThread.
                    Observable source = RxHelper.observeOnMainThread(viewModel.repository.api.sendReport(mKey4, mToken4, text).subscribeOn(IoScheduler.IO));
                    // On success the value goes to ValuePosterD, which is built with the view
                    // model's reportResponse. Errors go to SerieDetailErrorHandler.
                    ConsumerPair observer = new ConsumerPair<>(new ValuePosterD(viewModel.reportResponse, 9),
                            new SerieDetailErrorHandler(viewModel, 1));
                    source.subscribe(observer);
                    // The subscription is registered with the view model's compositeDisposable so
                    // it is held alongside the model's other subscriptions.
                    viewModel.compositeDisposable.add(observer);
                    // The result is observed with the activity as lifecycle owner, and the dialog
                    // is handed to that observer. This branch does not hide or dismiss the dialog
                    // itself.
                    activity4.viewModel.reportResponse.observe(activity4,
                            new com.stripe.android.paymentsheet.paymentdatacollection.a_2(4, activity4, dialog));
                }
                break;
            default:
                // Reached for any action code other than 0 to 9.
                QualityLoadCallback resolutionListener = (QualityLoadCallback) this.target;
                ArrayList<QualityOption> mQualityList5 = (ArrayList<QualityOption>) data;
                MediaItem2 mMovieModels = (MediaItem2) this.extra;
                // The context and auth manager are reached through two outer links of the
                // callback's owner.
                Context context = resolutionListener.owner.outer.outer.context;
                AppUtils.playMovie(context, mMovieModels, resolutionListener.owner.outer.outer.authManager, mQualityList5.get(0).url);
                dialog.hide();
                break;
        }
    }
}
