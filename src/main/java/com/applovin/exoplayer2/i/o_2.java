package com.applovin.exoplayer2.i;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import streamfunctions.StreamFunctions;
import streams.CollectedListSource;
import streams.FilteredSource;
import streams.FlattenedSource;
import streams.ListCollector;
import streams.ListSource;
import streams.MappedSource;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.preference.Preference;

import com.applovin.exoplayer2.c.i;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer;
import com.google.android.exoplayer2.ext.av1.Gav1Decoder;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.my.target.a6_2;
import com.my.target.b0_2;
import com.my.target.g6_2;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.q0_2;
import com.my.target.r0_2;
import com.my.target.r2_2;
import com.my.target.s_2;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.VmListensToRepoForUserAndCheckoutPayload;
import com.paypal.pyplcheckout.interfaces.VmLogoutListener;
import com.paypal.pyplcheckout.userprofile.view.customviews.PayPalLogoutView;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.link.confirmation.ConfirmationManager;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.PaymentMethodsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.zalmerix.ui.viewmodels.SearchViewModel;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;

import browse.BrowseFragment;
import downloads.DownloadListFilter;
import filter.FilteredList;
import app.home.AppConstants;
import predicates.ItemPredicate;
import prefs.AppPreferences;
import search.QueryDispatcher;
import app.search.ui.SearchFragment;
import settings.SettingsFragment;
import sorting.SortComparator;
import widgets.ValueDispatcher;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One object implements many callback interfaces and forwards each call to the object in d,
 * picking the branch by the kind in c. Each method only checks the kinds it lists. Any other kind
 * falls to its default branch and casts d to that branch's type, so a kind paired with the wrong
 * target fails with ClassCastException when the callback fires, not at construction.
 */
public final class o_2 implements i.a_2, SynchronizationGuard.CriticalSection, DecoderOutputBuffer.Owner, Continuation,
        b0_2.e_2.a_2, s_2.a_2, com.my.target.l_2.b_2, q0_2.a_2, com.my.tracker.obfuscated.m_2.b_2,
        DialogMaker.PositiveClickListener, VmListensToRepoForUserAndCheckoutPayload, VmLogoutListener,
        androidx.activity.result.ActivityResultCallback, uh.c_2, TabLayoutMediator.TabConfigurationStrategy, functions.Action, qf.c_2.a_2, functions.Consumer,
        CastStateListener, io.reactivex.rxjava3.functions.Function {
    // Selects which callback this instance forwards to.
    public final int c;
    // The object the selected callback is invoked on.
    public final Object d;

    /**
     * Nothing is checked here. The caller must pass a kind and a target whose type matches the
     * branch that kind selects.
     */
    public o_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void a() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 4:
                b0_2.g((b0_2) target);
                return;
            case 5:
                ((g6_2) target).b();
                return;
            default:
                ((r0_2) target).a();
                return;
        }
    }

    @Override
    public final void a(com.my.target.o_2 ad, String message) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 6:
                InstreamAudioAd.a((InstreamAudioAd) target, (r2_2) ad, message);
                return;
            default:
                NativeBannerAd.a((NativeBannerAd) target, (a6_2) ad, message);
                return;
        }
    }

    @Override
    public final void onCastStateChanged(int state) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 25:
                {
                    SerieDetailsActivity activity = (SerieDetailsActivity) target;
                    // Cast state 1 is the only state that skips the overlay. Every other state
                    // shows it.
                    if (state != 1) {
                        activity.showIntroductoryOverlay();
                    }
                    return;
                }
            default:
                {
                    StreamingetailsActivity activity = (StreamingetailsActivity) target;
                    if (state != 1) {
                        activity.showIntroductoryOverlay();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 19:
                // Browse layout 1 has just two tabs. Position 0 gets a fixed "Browse" title and
                // position 1 gets the networks title. Any other position is left untitled.
                if (((BrowseFragment) target).settingsManager.getSettings().getBrowseLayout() == 1) {
                    if (position == 0) {
                        tab.setText("Browse");
                        return;
                    } else {
                        if (position == 1) {
                            tab.setText(((BrowseFragment) target).getResources().getString(com.zalmerix.R.string.networks));
                            return;
                        }
                        return;
                    }
                }
                if (position == 0) {
                    tab.setText(((BrowseFragment) target).getResources().getString(com.zalmerix.R.string.movies));
                    return;
                }
                if (position == 1) {
                    tab.setText(((BrowseFragment) target).getResources().getString(com.zalmerix.R.string.series));
                    return;
                }
                // Position 2 is animes if that is enabled, otherwise networks if that is enabled.
                // If both are disabled, the tab keeps no title. Position 3 is always titled
                // networks, whatever the flags say.
                if (position == 2) {
                    if (((BrowseFragment) target).settingsManager.getSettings().getAnimeEnabled().intValue() == 1) {
                        tab.setText(((BrowseFragment) target).getResources().getString(com.zalmerix.R.string.animes));
                        return;
                    } else {
                        if (((BrowseFragment) target).settingsManager.getSettings().getNetworksEnabled() == 1) {
                            tab.setText(((BrowseFragment) target).getResources().getString(com.zalmerix.R.string.networks));
                            return;
                        }
                        return;
                    }
                }
                if (position == 3) {
                    tab.setText(((BrowseFragment) target).getResources().getString(com.zalmerix.R.string.networks));
                    return;
                }
                return;
            default:
                if (position == 0) {
                    tab.setText(((AppConstants) target).getResources().getString(com.zalmerix.R.string.movies));
                    return;
                }
                if (position == 1) {
                    tab.setText(((AppConstants) target).getResources().getString(com.zalmerix.R.string.series));
                    return;
                }
                // This follows the same fallback as the browse tabs, with streaming in place of
                // networks. If anime and streaming are both off, the tab at position 2 stays
                // untitled.
                if (position == 2) {
                    if (((AppConstants) target).settingsManager.getSettings().getAnimeEnabled().intValue() == 1) {
                        tab.setText(((AppConstants) target).getResources().getString(com.zalmerix.R.string.animes));
                        return;
                    } else {
                        if (((AppConstants) target).settingsManager.getSettings().getStreamingEnabled() == 1) {
                            tab.setText(((AppConstants) target).getResources().getString(com.zalmerix.R.string.streaming));
                            return;
                        }
                        return;
                    }
                }
                if (position == 3) {
                    tab.setText(((AppConstants) target).getResources().getString(com.zalmerix.R.string.streaming));
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 17:
                {
                    FilteredList filteredList = (FilteredList) target;
                    List list = (List) value;
                    // A null list or a null predicate fails fast with NullPointerException, before
                    // any stage is built.
                    if (list == null) {
                        throw new NullPointerException("source is null");
                    }
                    ListSource source = new ListSource<>(list);
                    ItemPredicate predicate = filteredList.predicate;
                    if (predicate == null) {
                        throw new NullPointerException("predicate is null");
                    }
                    // The order is fixed. Filter by predicate, then by params, and only then map,
                    // so both filters see the unmapped items.
                    FilteredSource filtered = new FilteredSource<>(source, predicate);
                    DownloadListFilter params = filteredList.params;
                    com.applovin.exoplayer2.a.ActionCallback paramsFilter = new com.applovin.exoplayer2.a.ActionCallback(params, 12);
                    FilteredSource filteredByParams = new FilteredSource<>(filtered, paramsFilter);
                    com.applovin.exoplayer2.a.l_2 mapper = new com.applovin.exoplayer2.a.l_2(26);
                    MappedSource mapped = new MappedSource<>(filteredByParams, mapper);
                    SortComparator sortFunction = filteredList.params.sortFunction;
                    // The sort function is checked before the mapped stream is collected. A
                    // missing comparator throws here, not while sorting.
                    if (sortFunction == null) {
                        throw new NullPointerException("sortFunction");
                    }
                    // All items are collected into one list before sorting, because a comparator
                    // sort needs the whole set.
                    CollectedListSource collected = new ListCollector<>(mapped).toSource();
                    StreamFunctions.SortingFunction sorter = new StreamFunctions.SortingFunction<>(sortFunction);
                    MappedSource sorted = new MappedSource<>(collected, sorter);
                    int bufferSize = Flowable.bufferSize();
                    // The shared buffer size is validated under the name "bufferSize".
                    io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                    FlattenedSource buffered = new FlattenedSource<>(sorted);
                    return new ListCollector<>(buffered);
                }
            default:
                {
                    SearchFragment searchFragment = (SearchFragment) target;
                    String query = (String) value;
                    SearchViewModel viewModel = searchFragment.viewModel;
                    String apiKey = searchFragment.settingsManager.getSettings().apiKey;
                    // The API key is read from settings on every query, so a changed key applies
                    // to the next search.
                    return viewModel.mediaRepository.apiService.getSearch(query, apiKey).subscribeOn(Schedulers.io());
                }
        }
    }

    @Override
    public final void run() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 21:
                {
                    ValueDispatcher dispatcher = ((ValueDispatcher.DispatchTask) target).owner;
                    // The value is read when the task runs, not when it was scheduled, so the
                    // callback gets the dispatcher's latest value.
                    dispatcher.callback.onValue(dispatcher.value);
                    return;
                }
            default:
                {
                    QueryDispatcher dispatcher = ((QueryDispatcher.DispatchTask) target).owner;
                    dispatcher.callback.onValue(dispatcher.value);
                    return;
                }
        }
    }

    @Override
    public final void a(List list) {
        ((com.my.tracker.obfuscated.q0_2) this.d).b(list);
    }

    @Override
    public final void onPositiveClick(DialogMaker dialogMaker) {
        PayPalSnappingRecyclerView.q((PayPalSnappingRecyclerView) this.d, dialogMaker);
    }

    @Override
    public final void onTaskCompleted() {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 11:
                ((MainPaysheetViewModel) target).prepareFinalUi();
                return;
            default:
                PayPalLogoutView.b((PayPalLogoutView) target);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 13:
                ConfirmationManager.a((ConfirmationManager) target, (PaymentResult) result);
                return;
            case 14:
                ((PaymentLauncher.PaymentResultCallback) target).onPaymentResult((PaymentResult) result);
                return;
            case 15:
                PaymentSheetViewModel.c((PaymentSheetViewModel) target, (LinkActivityResult) result);
                return;
            case 16:
                ((PaymentMethodsActivity) target)
                        .onAddPaymentMethodResult$payments_core_release((AddPaymentMethodActivityStarter.Result) result);
                return;
            default:
                {
                    // Stores the ringtone picked for notifications and shows its title.
                    SettingsFragment settingsFragment = (SettingsFragment) target;
                    androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                    Intent data = activityResult.getData();
                    // -1 is Activity.RESULT_OK. A cancelled picker, missing data or a null picked
                    // URI leaves both the summary and the stored preference unchanged.
                    if (activityResult.getResultCode() == -1 && data != null) {
                        Uri pickedUri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                        if (pickedUri != null) {
                            Preference preference = settingsFragment.findPreference(settingsFragment.getString(com.zalmerix.R.string.pref_key_notify_sound));
                            // The summary update is skipped if the preference is not found. The
                            // chosen URI is still saved below.
                            if (preference != null) {
                                Context applicationContext = settingsFragment.getActivity().getApplicationContext();
                                preference.setSummary(RingtoneManager.getRingtone(applicationContext, pickedUri)
                                        .getTitle(applicationContext));
                            }
                            AppPreferences preferences = settingsFragment.preferences;
                            String uriString = pickedUri.toString();
                            // The same string resource is used for the preference lookup and the
                            // storage key, so the two stay in step. apply() writes in the
                            // background and does not report failure.
                            preferences.sharedPreferences.edit().putString(preferences.context.getString(com.zalmerix.R.string.pref_key_notify_sound), uriString).apply();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void accept(Object error) {
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 27:
                SerieDetailViewModel.onLoadError((SerieDetailViewModel) target, (Throwable) error);
                return;
            default:
                StreamingDetailViewModel.onLoadError((StreamingDetailViewModel) target, (Throwable) error);
                return;
        }
    }

    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) this.d).b();
    }

    @Override
    public final void releaseOutputBuffer(i buffer) {
        ((d_2) this.d).a((k_2) buffer);
    }

    @Override
    public final void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        ((Gav1Decoder) this.d).releaseOutputBuffer((VideoDecoderOutputBuffer) buffer);
    }

    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.d;
        boolean z = false;
        if (task.isSuccessful()) {
            ConfigCacheClient cacheClient = firebaseRemoteConfig.d;
            // The cached read task is replaced with a completed null result under the cache
            // client's lock. The next read then does not reuse a task begun before this
            // activation.
            synchronized (cacheClient) {
                cacheClient.c = Tasks.forResult(null);
            }
            cacheClient.b.a();
            ConfigContainer configContainer = (ConfigContainer) task.getResult();
            // A successful task with a null container is logged, not thrown, and still counts as
            // success.
            if (configContainer != null) {
                JSONArray jSONArray = configContainer.d;
                FirebaseABTesting firebaseABTesting = firebaseRemoteConfig.b;
                if (firebaseABTesting != null) {
                    // Parse and A/B testing update errors are logged, as an error and a warning.
                    // They do not change the returned value.
                    try {
                        firebaseABTesting.b(FirebaseRemoteConfig.b(jSONArray));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            z = true;
        }
        // The result is true exactly when the task succeeded, whatever happened to the A/B testing
        // experiments.
        return Boolean.valueOf(z);
    }
}
