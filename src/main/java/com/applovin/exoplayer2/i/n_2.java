/*
 * Routes callbacks from many unrelated listener interfaces to one target object chosen at
 * construction. Each instance holds an integer selector c and a target d; every callback method
 * casts d to the type it expects and then forwards the call to a static helper or instance method,
 * or does the work inline. Methods that implement interfaces used by several callers switch on c
 * to pick the cast and destination, and send any other value to a default branch, so c and d must
 * agree with the interface the instance is registered under. The longest inline paths reconcile
 * download notifications, apply clipboard text to a download dialog, cycle a bottom sheet's state
 * and bind a loaded native ad into a layout.
 */
package com.applovin.exoplayer2.i;

import app.home.AppConstants;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.preference.Preference;

import com.android.volley.VolleyError;
import com.applovin.exoplayer2.c.i;
import com.facebook.login.LoginFragment;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationBarView;
import com.my.target.a6_2;
import com.my.target.c7_2;
import com.my.target.instreamads.InstreamAd;
import com.my.target.j2_2;
import com.my.target.n0_2;
import com.my.target.nativeads.NativeBannerAd;
import com.paypal.pyplcheckout.common.instrumentation.PEnums;
import com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.downloadmanager.ui.settings.SettingsFragment;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.GenresViewModel;

import extractor.ClipboardDialog;
import app.download3.DownloadFragment;
import browse.BrowseFragment;
import streaming.StreamingFragment;
import app.search.ui.SearchFragment;
import model.DownloadInfo;
import model.DownloadInfoWithPieces;
import policy.NetworkPolicy;
import logging.AppLogger;
import downloads.DownloadDialogFragment;
import dialog.ClipboardState;
import repository.AppRepository;
import network.NetworkRequest;
import binding.GridItemBindingBase;
import tls.DownloadNotifier;
import tls.ProgressCallback;
import rxsource.ProgressObservable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rxobserver.ProgressObserver;
import functions.Action;
import functions.Consumer;
import events.EventListener;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import volleyapi.VolleyRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * One class serves as many callback kinds: the interface an instance is passed as decides which
 * method runs, and c only matters inside the methods that switch on it. Both fields are final, so
 * an instance never changes target or branch after construction.
 */
public final class n_2 implements i.a_2, VolleyRequest.Callback, androidx.activity.result.ActivityResultCallback, com.applovin.exoplayer2.m.m_2.b_2.a_2, AccessibilityViewCommand, n0_2.a_2, com.my.target.l_2.b_2, DialogMaker.NegativeClickListener, ThreeDS2WebViewClient.OnHtmlSubmitListener, NavigationBarView.OnItemSelectedListener, EventListener, Preference.OnPreferenceClickListener, NativeAd.OnNativeAdLoadedListener, Action, com.zalmerix.ui.users.UsersAdapter.Listener, Consumer {
    /**
     * Branch selector read by a(o_2, String) (6), onActivityResult (2, 9), accept (13, 14, 15, 20)
     * and run (18); each of those methods sends every other value to its default branch.
     */
    public final int c;
    /**
     * Callback target; its runtime type must match the cast made by whichever method and branch
     * this instance reaches, or that method throws ClassCastException.
     */
    public final Object d;

    /**
     * Ignores c and calls a() on d as a c7_2.
     */
    @Override
    public final void a() {
        ((c7_2) this.d).a();
    }

    @Override
    public final void a(com.my.target.o_2 result, String str) {
        // 6 sends the result, cast to j2_2, to InstreamAd.a with d; every other value sends it,
        // cast to a6_2, to NativeBannerAd.a.
        switch (this.c) {
            case 6:
                InstreamAd.a((InstreamAd) this.d, (j2_2) result, str);
                return;
            default:
                NativeBannerAd.a((NativeBannerAd) this.d, (a6_2) result, str);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        // 2 forwards an ActivityResult with the function in d to LoginFragment.l; 9 hands a
        // PaymentResult to a PaymentLauncher callback; any other value treats result as a
        // PaymentSheetResult. The cast of result must match the launcher that registered this
        // callback.
        switch (this.c) {
            case 2:
                LoginFragment.l((Function1) this.d, (androidx.activity.result.ActivityResult) result);
                return;
            case 9:
                ((PaymentLauncher.PaymentResultCallback) this.d).onPaymentResult((PaymentResult) result);
                return;
            default:
                ((PaymentSheetResultCallback) this.d).onPaymentSheetResult((PaymentSheetResult) result);
                return;
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        // Passes the new default display together with d to the static m_2.a.
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.d, display);
    }

    @Override
    public final void onNegativeClick(DialogMaker dialogMaker) {
        // d is a PEnums.TransitionName here, not a view; it is passed along with the dialog to
        // PayPalContinueButton.f.
        PayPalContinueButton.f((PEnums.TransitionName) this.d, dialogMaker);
    }

    @Override
    public final void releaseOutputBuffer(i outputBuffer) {
        // The buffer is narrowed from i to k_2 before forwarding, so any other i subtype throws
        // ClassCastException here.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.d, (k_2) outputBuffer);
    }

    @Override
    public final void onHtmlSubmit(String str) {
        // Forwards the submitted HTML text together with the web view in d to
        // ChallengeZoneWebView.a.
        ChallengeZoneWebView.a((ChallengeZoneWebView) this.d, str);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        BaseActivity baseActivity = (BaseActivity) this.d;
        // Maps the selected item id to a fragment; each fragment is shown with its class's simple
        // name as the tag.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_browse) {
            baseActivity.showFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
        } else if (itemId != R.id.navigation_download) {
            if (itemId != R.id.navigation_live) {
                if (itemId != R.id.navigation_search) {
                    // Any id other than browse, download, live and search opens the AppConstants
                    // fragment.
                    baseActivity.showFragment(new AppConstants(), AppConstants.class.getSimpleName());
                } else {
                    baseActivity.showFragment(new SearchFragment(), SearchFragment.class.getSimpleName());
                }
            } else {
                baseActivity.showFragment(new StreamingFragment(), StreamingFragment.class.getSimpleName());
            }
        } else {
            baseActivity.showFragment(new DownloadFragment(), DownloadFragment.class.getSimpleName());
        }
        // Returns true for every id, so the tapped item is always shown as selected.
        return true;
    }

    @Override
    public final void accept(Object obj) {
        boolean enabled;
        int branch = 1;
        switch (this.c) {
            // Reconciles shown notifications with the latest download list while holding the
            // notifications map lock: ids kept in hashSet survive, and every map entry whose id is
            // not in it is removed and its notification cancelled.
            case 13:
                DownloadNotifier downloadNotifier = (DownloadNotifier) this.d;
                List<DownloadInfoWithPieces> list = (List) obj;
                synchronized (downloadNotifier.notifications) {
                    // Collects the ids whose notifications should stay; an id never added here, or
                    // removed later, is cancelled by the sweep below.
                    HashSet hashSet = new HashSet();
                    for (DownloadInfoWithPieces downloadInfoWithPieces : list) {
                        DownloadInfo downloadInfo = downloadInfoWithPieces.info;
                        // Downloads with status 198 are never added, so any notification they
                        // still have is cancelled in the sweep.
                        if (downloadInfo.statusCode != 198) {
                            UUID uuid = downloadInfo.id;
                            hashSet.add(uuid);
                            // A null tag keeps the id in hashSet but shows nothing, so an existing
                            // notification for that id is left untouched.
                            String tag = DownloadNotifier.makeNotifyTag(downloadInfoWithPieces.info);
                            if (tag != null) {
                                // The type is the integer before the first char 58 in the tag; for
                                // a tag whose prefix is 3 the type is 3. A tag without that char
                                // makes substring throw, and a non-numeric prefix makes parseInt
                                // throw NumberFormatException.
                                int type = Integer.parseInt(tag.substring(0, tag.indexOf(58)));
                                NetworkPolicy networkPolicy = downloadNotifier.settings;
                                // Types 1, 2 and 3 read the progress, pending and finish
                                // preferences, each defaulting to true. Any other type leaves enabled
                                // false and is treated as disabled.
                                if (type != 1) {
                                    enabled = false;
                                    if (type != 2) {
                                        if (type == 3) {
                                            String key = networkPolicy.context.getString(R.string.pref_key_finish_notify);
                                            enabled = networkPolicy.pref.getBoolean(key, true);
                                        }
                                    } else {
                                        String key = networkPolicy.context.getString(R.string.pref_key_pending_notify);
                                        enabled = networkPolicy.pref.getBoolean(key, true);
                                    }
                                } else {
                                    String key = networkPolicy.context.getString(R.string.pref_key_progress_notify);
                                    enabled = networkPolicy.pref.getBoolean(key, true);
                                }
                                if (enabled) {
                                    DownloadNotifier.NotificationState notificationState = downloadNotifier.notifications.get(uuid);
                                    boolean sameType = false;
                                    if (notificationState != null) {
                                        String storedTag = notificationState.tag;
                                        // A stored null tag counts as type -1, which never equals
                                        // type here because enabled is only true for types 1, 2
                                        // and 3.
                                        sameType = type == (storedTag == null ? -1 : Integer.parseInt(storedTag.substring(0, storedTag.indexOf(58))));
                                    }
                                    boolean show = true;
                                    if (sameType) {
                                        DownloadInfo downloadInfo2 = downloadInfoWithPieces.info;
                                        // Looks the state up again by the same id under the same
                                        // lock, so this is the same entry as notificationState.
                                        DownloadNotifier.NotificationState notificationState2 = downloadNotifier.notifications.get(downloadInfo2.id);
                                        if (notificationState2 != null) {
                                            // With lastUpdateTime at 1000 and now at 1400, 400 <=
                                            // 500 so the update is dropped; at 1600 the difference
                                            // is 600 and it is shown.
                                            if (SystemClock.elapsedRealtime() - notificationState2.lastUpdateTime <= 500) {
                                                show = false;
                                            }
                                        }
                                    }
                                    // the same notification type was updated less than 500 ms ago
                                    if (!show) {
                                        // continue also skips the type 3 visibility step below, so
                                        // a throttled finish update leaves visibility unchanged
                                        // until a later pass.
                                        continue;
                                    }
                                    // showNotification receives the previous state, which is null
                                    // when this download has no stored notification yet.
                                    downloadNotifier.showNotification(downloadInfoWithPieces, notificationState, tag, type);
                                } else {
                                    // A disabled type removes the id, so the sweep cancels any
                                    // notification already shown for this download.
                                    hashSet.remove(uuid);
                                }
                                // Runs whether or not type 3 notifications are enabled, so a
                                // finished download's visibility is set to 2 even when finish
                                // notifications are off.
                                if (type == 3) {
                                    DownloadInfo downloadInfo3 = downloadInfoWithPieces.info;
                                    if (downloadInfo3.visibility != 2) {
                                        // Visibility is set before the background work starts, so
                                        // this object does not start a second one on a later pass.
                                        downloadInfo3.visibility = 2;
                                        ProgressCallback progressCallback = new ProgressCallback(downloadNotifier, downloadInfo3);
                                        io.reactivex.rxjava3.core.Completable observable = new ProgressObservable(progressCallback).subscribeOn(Schedulers.io());
                                        ProgressObserver progressObserver = new ProgressObserver();
                                        observable.subscribe(progressObserver);
                                        // The observer is added to downloadNotifier.disposables,
                                        // tying the background work's subscription to that
                                        // container.
                                        downloadNotifier.disposables.add(progressObserver);
                                    }
                                }
                            }
                        }
                    }
                    // Sweep: walks the map by index and removes each entry whose id was not kept
                    // above.
                    int index = 0;
                    while (true) {
                        ArrayMap<UUID, DownloadNotifier.NotificationState> arrayMap = downloadNotifier.notifications;
                        if (index < arrayMap.size()) {
                            UUID keyAt = arrayMap.keyAt(index);
                            if (!hashSet.contains(keyAt)) {
                                DownloadNotifier.NotificationState remove = arrayMap.remove(keyAt);
                                if (remove != null) {
                                    // Cancels using the stored tag with id 0.
                                    downloadNotifier.notificationManager.cancel(remove.tag, 0);
                                }
                                // later entries moved down by one, so the index stays
                                continue;
                            }
                            index++;
                        } else {
                            // Returns from inside the synchronized block; the lock is released on
                            // exit.
                            return;
                        }
                    }
                }
            // Applies clipboard text chosen in a dialog to the download dialog's state; which
            // field is set depends on the dialog's tag.
            case 14:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) this.d;
                ClipboardDialog.ClipboardResult clipboardResult = (ClipboardDialog.ClipboardResult) obj;
                String text = clipboardResult.text;
                String dialogTag = clipboardResult.tag;
                // Maps the dialog tag to a branch: checksum is 0, referer is 1 (branch starts at 1),
                // url is 2, and anything else is -1 and ignored. A null tag throws here.
                switch (dialogTag) {
                    case "checksum_clipboard_dialog":
                        branch = 0;
                        break;
                    case "referer_clipboard_dialog":
                        break;
                    case "url_clipboard_dialog":
                        branch = 2;
                        break;
                    default:
                        branch = -1;
                        break;
                }
                if (branch == 0) {
                    // Empty or null text leaves the field unchanged, as in the other two branches.
                    if (!TextUtils.isEmpty(text)) {
                        ClipboardState clipboardState = downloadDialogFragment.viewModel.state;
                        // Each field change is followed by notifyPropertyChanged with that field's
                        // own id so bound views refresh.
                        clipboardState.checksum = text;
                        clipboardState.notifyPropertyChanged(1);
                        return;
                    }
                    return;
                } else if (branch != 1) {
                    if (branch != 2 || TextUtils.isEmpty(text)) {
                        return;
                    }
                    ClipboardState clipboardState2 = downloadDialogFragment.viewModel.state;
                    clipboardState2.url = text;
                    // A new URL resets fileName to null and totalBytes to -1 before the single
                    // notification with id 26.
                    clipboardState2.fileName = null;
                    clipboardState2.totalBytes = -1;
                    clipboardState2.notifyPropertyChanged(26);
                    if (TextUtils.isEmpty(downloadDialogFragment.viewModel.state.url)) {
                        return;
                    }
                    NetworkPolicy networkPolicy2 = downloadDialogFragment.viewModel.settings;
                    // Connects automatically only if the auto-connect preference is true, which is
                    // also the default when it is unset.
                    if (networkPolicy2.pref.getBoolean(networkPolicy2.context.getString(R.string.pref_key_auto_connect), true)) {
                        downloadDialogFragment.connect();
                        return;
                    }
                    return;
                } else {
                    if (!TextUtils.isEmpty(text)) {
                        ClipboardState clipboardState3 = downloadDialogFragment.viewModel.state;
                        clipboardState3.referer = text;
                        clipboardState3.notifyPropertyChanged(17);
                        return;
                    }
                    return;
                }
            // obj is a changed preference key; only the browser hide-menu-icon key rebuilds the
            // options menu. requireActivity throws IllegalStateException if the fragment is
            // detached.
            case 15:
                DownloadFragment downloadFragment = (DownloadFragment) this.d;
                if (!((String) obj).equals(downloadFragment.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    return;
                }
                downloadFragment.requireActivity().invalidateOptionsMenu();
                return;
            case 20:
                // obj must be a Throwable; it is passed with the view model to the static
                // AnimeViewModel.handleError.
                AnimeViewModel.handleError((AnimeViewModel) this.d, (Throwable) obj);
                return;
            default:
                // Any other c treats obj as a Throwable and only logs its message, which may be
                // null.
                Throwable th = (Throwable) obj;
                AppLogger.logger.log("In onError()%s", new Object[]{th.getMessage()});
                return;
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Opens the preference by its key on every click and returns true, marking the click as
        // handled.
        SettingsFragment settingsFragment = (SettingsFragment) this.d;
        settingsFragment.openPreference(preference.getKey());
        return true;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // When field e of the view is false nothing changes and the method returns false, because
        // canHalfExpand is still false at that point.
        BottomSheetDragHandleView bottomSheetDragHandleView = (BottomSheetDragHandleView) this.d;
        boolean canHalfExpand = false;
        if (bottomSheetDragHandleView.e) {
            boolean lastExpanded = bottomSheetDragHandleView.f;
            // Half expansion is offered only when the behavior is not fit-to-contents and does not
            // skip the half-expanded state while dragging.
            if (!bottomSheetDragHandleView.c.isFitToContents() && !bottomSheetDragHandleView.c.shouldSkipHalfExpandedStateWhenDragging()) {
                canHalfExpand = true;
            }
            BottomSheetBehavior bottomSheetBehavior = bottomSheetDragHandleView.c;
            int state = bottomSheetBehavior.getState();
            // Transition table: collapsed goes to half expanded when allowed, else to expanded;
            // expanded goes to half expanded when allowed, else to collapsed; any other state,
            // such as half expanded, goes to expanded when f is true, else to collapsed.
            int newState = BottomSheetBehavior.STATE_EXPANDED;
            if (state != BottomSheetBehavior.STATE_COLLAPSED) {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    if (canHalfExpand) {
                        newState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        newState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                } else if (!lastExpanded) {
                    newState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else if (canHalfExpand) {
                newState = BottomSheetBehavior.STATE_HALF_EXPANDED;
            }
            bottomSheetBehavior.setState(newState);
            // Returns true whenever a new state was set.
            return true;
        }
        return canHalfExpand;
    }

    /**
     * d must be both a NetworkRequest and a GridItemBindingBase; the VolleyError is dropped and
     * only onError() is called on the listener.
     */
    @Override
    public final void onRequestError(VolleyError volleyError) {
        ((GridItemBindingBase) ((NetworkRequest) this.d)).listener.onError();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Binds the loaded ad only while the host activity is alive and not being recreated;
        // otherwise the new ad is destroyed at the end.
        AppConstants appConstants = (AppConstants) this.d;
        // requireActivity throws IllegalStateException if the fragment is already detached when
        // the ad arrives.
        if (!appConstants.requireActivity().isDestroyed() && !appConstants.requireActivity().isFinishing() && !appConstants.requireActivity().isChangingConfigurations()) {
            NativeAd previousAd = appConstants.nativeAd;
            if (previousAd != null) {
                // The previous ad is destroyed before its reference is replaced, so the fragment
                // holds one loaded ad at a time.
                previousAd.destroy();
            }
            appConstants.nativeAd = nativeAd;
            // Inflated with a null parent; it is attached to adContainer only after all binding is
            // done.
            NativeAdView nativeAdView = (NativeAdView) appConstants.getLayoutInflater().inflate(R.layout.ad_unified, null);
            // Asset views are registered before any content is set, because each getter below
            // reads back the view registered here.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Missing optional assets become INVISIBLE and keep their layout space; only the icon
            // uses GONE.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                View advertiserView = nativeAdView.getAdvertiserView();
                // requireNonNull throws NullPointerException if the layout has no
                // R.id.ad_advertiser view; the other views would fail only at their first use.
                Objects.requireNonNull(advertiserView);
                advertiserView.setVisibility(View.INVISIBLE);
            } else {
                View advertiserView2 = nativeAdView.getAdvertiserView();
                Objects.requireNonNull(advertiserView2);
                ((TextView) advertiserView2).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // setNativeAd is called after every asset view is filled and before the view is added
            // to the container.
            nativeAdView.setNativeAd(nativeAd);
            // Clears the container so that only the newest ad view is shown.
            appConstants.binding.adContainer.removeAllViews();
            appConstants.binding.adContainer.addView(nativeAdView);
            return;
        }
        // Reached only when the activity is destroyed, finishing or changing configurations.
        nativeAd.destroy();
    }

    @Override
    public final void run() {
        // 18 hands the pending result stored on the episode activity to its resultHandler; any
        // other c starts the repository's syncTask.
        switch (this.c) {
            case 18:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.d;
                episodeDetailsActivity.resultHandler.handle(episodeDetailsActivity.pendingResult);
                return;
            default:
                ((AppRepository) this.d).syncTask.start();
                return;
        }
    }

    /**
     * c must match the interface this instance is handed to, and target must have the type that
     * branch casts d to.
     */
    public n_2(Object target, int branch) {
        this.c = branch;
        this.d = target;
    }
}
