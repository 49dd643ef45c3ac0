/*
 * A single View.OnClickListener serves several dialogs. The int action chosen at construction
 * picks one branch of onClick. Each branch casts owner, target and dialog to the types it expects,
 * so a listener built with the wrong objects for its action fails with ClassCastException only
 * when clicked. The branches save a profile, cancel a subscription, request a download, or start
 * playback through StepUpData. Actions 2 to 6 and the default close the dialog themselves, action
 * 1 passes the dialog on, and action 0 leaves everything to DialogMaker.
 */
package com.paypal.pyplcheckout.utils;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.model.account.Account;

import app.ads.DownloadActions;
import app.ads.QualitySelectionListener;
import app.playback.AdsManager;
import app.player.listeners.SeasonsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.x1_2;

import repository.AuthRepository;

import com.stripe.android.paymentsheet.f_2;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import content.ContentState;

import downloads.DownloadManagerHolder;
import downloads.DownloadSubscriber;

import app.home.AccountDialogListener;
import app.home.AppConstants;
import app.home.SubscriptionErrorObserver;

import model.Episode;
import model.Episode2;
import model.EpisodeSource;

import prefs.SessionManager;

import rxutil.RxHelper;

import serie.MediaItem2;

import util.StepUpData;

public final class DialogActionClickListener implements View.OnClickListener {
    // Selects which branch of onClick handles the click.
    public final int action;
    /**
     * This is typed as KeyEvent.Callback so that one field can hold either a Dialog or, for action
     * 0, a ProgressBar. Each branch casts it back.
     */
    public final KeyEvent.Callback dialog;
    /**
     * This is the object whose fields the branch reads, for example AppConstants for action 1 or
     * AccountDialogListener for action 2. Its type must match the action.
     */
    public final Object owner;
    /**
     * This is the item the click acts on, such as an EditText, Account, Episode, Episode2 or
     * MediaItem2, depending on the action.
     */
    public final Object target;

    /**
     * The parameter order differs from the field order. The dialog or view comes third and the
     * action comes last.
     */
    public DialogActionClickListener(Object owner, Object target, KeyEvent.Callback callback, int action) {
        this.action = action;
        this.owner = owner;
        this.target = target;
        this.dialog = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        KeyEvent.Callback callback = this.dialog;
        Object target = this.target;
        Object owner = this.owner;
        // Any action above 6, or a negative one, reaches default. That branch expects a
        // StreamLauncherItem owner and a MediaItem2 target.
        switch (action) {
            case 0:
                // The clicked view is passed along with the TextView and ProgressBar. This branch
                // does not close anything.
                DialogMaker.onSubtitleClick((DialogMaker) owner, (TextView) target, (ProgressBar) callback, view);
                return;
            case 1:
                {
                    AppConstants appConstants = (AppConstants) owner;
                    EditText editText = (EditText) target;
                    Dialog dialog = (Dialog) callback;
                    int requestCode = AppConstants.requestCode;
                    appConstants.getClass();
                    editText.getText();
                    // Saving happens only when the field's text object is non-null. The text is
                    // then stored under a key taken from the account.
                    if (editText.getText() != null) {
                        String name = appConstants.accountProvider.getAccount().getName();
                        String email = appConstants.accountProvider.getAccount().getEmail();
                        if (!TextUtils.isEmpty(name)) {
                            appConstants.profileRepository.saveProfile(name, editText.getText().toString());
                        } else if (!TextUtils.isEmpty(email)) {
                            appConstants.profileRepository.saveProfile(email, editText.getText().toString());
                        } else {
                            appConstants.profileRepository.saveProfile("User", editText.getText().toString());
                        }
                        // The save result is observed with requireActivity() as lifecycle owner.
                        // The dialog goes to that observer instead of being closed here.
                        appConstants.profileRepository.resultLiveData.observe(appConstants.requireActivity(), new f_2(4, appConstants, dialog));
                    }
                    return;
                }
            case 2:
                {
                    AccountDialogListener subscriptionActionHolder = (AccountDialogListener) owner;
                    Account account = (Account) target;
                    Dialog dialog = (Dialog) callback;
                    subscriptionActionHolder.getClass();
                    String type = account.getType();
                    AppConstants host = subscriptionActionHolder.fragment;
                    // Only a type equal to "stripe" cancels through the Stripe endpoint. "paypal",
                    // null, empty or any other type all take the PayPal cancel call.
                    if (type != null && !account.getType().isEmpty() && account.getType().equals("paypal")) {
                        // The request runs on the io scheduler and its result arrives on the main
                        // thread at SubscriptionErrorObserver. Because subscribing returns at
                        // once, dismiss() below runs before the request finishes.
                        host.adService.api.cancelPaypalSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionErrorObserver(subscriptionActionHolder));
                    } else if (account.getType() != null && !account.getType().isEmpty() && account.getType().equals("stripe")) {
                        host.adService.api.cancelStripeSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionErrorObserver(subscriptionActionHolder));
                    } else {
                        host.adService.api.cancelPaypalSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscriptionErrorObserver(subscriptionActionHolder));
                    }
                    dialog.dismiss();
                    return;
                }
            case 3:
                {
                    QualitySelectionListener episodeSourceCallback = (QualitySelectionListener) owner;
                    Episode2 episode = (Episode2) target;
                    Dialog dialog = (Dialog) callback;
                    DownloadActions.DownloadActionHandler holder = episodeSourceCallback.owner;
                    // The episode's own quality is used, so this branch does not depend on any row
                    // choice. hide() keeps the Dialog for reuse, unlike the dismiss() in actions 2
                    // and 4.
                    StepUpData.playEpisodeItem(holder.outer.context, episode.getQuality(), episode, holder.outer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 4:
                {
                    DownloadManagerHolder.DownloadQueueEntry downloadQueueEntry = (DownloadManagerHolder.DownloadQueueEntry) owner;
                    MediaItem2 mediaItem = (MediaItem2) target;
                    Dialog dialog = (Dialog) callback;
                    AuthRepository authRepository = downloadQueueEntry.outer.authRepository;
                    String id = mediaItem.getId();
                    // The download request is subscribed on io and wrapped by
                    // RxHelper.onMainThread before DownloadSubscriber receives the outcome.
                    RxHelper.onMainThread(authRepository.api.requestDownload(id).subscribeOn(Schedulers.io())).subscribe(new DownloadSubscriber(downloadQueueEntry));
                    dialog.dismiss();
                    // A task for the queue entry is posted on the main looper 300 ms after the
                    // dismiss. It runs whether or not the download request has completed.
                    new Handler(Looper.getMainLooper()).postDelayed(new x1_2(downloadQueueEntry, 20), 300L);
                    return;
                }
            case 5:
                {
                    SeasonsAdapter.EpisodeHolder holder = (SeasonsAdapter.EpisodeHolder) owner;
                    Episode episode = (Episode) target;
                    Dialog dialog = (Dialog) callback;
                    SeasonsAdapter adapter = holder.getAdapter();
                    // Plays the first source's link. An episode with no sources throws
                    // before hide().
                    StepUpData.playEpisode(adapter.context, ((EpisodeSource) episode.getSources().get(0)).getLink(), episode, adapter.configProvider);
                    dialog.hide();
                    return;
                }
            case 6:
                {
                    EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) owner;
                    Episode2 episode = (Episode2) target;
                    Dialog dialog = (Dialog) callback;
                    int requestCode = EpisodeDetailsActivity.requestCode;
                    episodeDetailsActivity.getClass();
                    // This matches action 3, except that the activity itself is the Context and
                    // its settings field supplies the session.
                    StepUpData.playEpisodeItem(episodeDetailsActivity, episode.getQuality(), episode, episodeDetailsActivity.settings);
                    dialog.hide();
                    return;
                }
            default:
                {
                    AdsManager.AdsManagerCallback.StreamLauncherItem contentClickListener = (AdsManager.AdsManagerCallback.StreamLauncherItem) owner;
                    MediaItem2 mediaItem = (MediaItem2) target;
                    Dialog dialog = (Dialog) callback;
                    AdsManager.AdsManagerCallback holder = contentClickListener.outer;
                    Context context = holder.outer.context;
                    // Only the first content entry is used, both for the id and as the
                    // ContentState passed to openContent. An empty contents list throws before
                    // hide().
                    String id = ((ContentState) mediaItem.getContents().get(0)).getId();
                    SessionManager sessionManager = holder.outer.settingsManager;
                    StepUpData.openContent(context, id, mediaItem, (ContentState) mediaItem.getContents().get(0));
                    dialog.hide();
                    return;
                }
        }
    }
}
