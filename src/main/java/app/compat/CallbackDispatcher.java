/*
 * One callback object implements many listener interfaces and forwards each invocation to the
 * object in target, cast to the type that callback expects. Where one interface method serves
 * several callers, the kind passed to the constructor picks the branch. accept and
 * onActivityResult switch on it; every other method ignores kind and assumes target has its single
 * expected type. A mismatched target and kind surfaces as a ClassCastException only when the
 * callback fires. The largest branch advances a download engine's queue each time a download
 * reports a state change.
 */
package app.compat;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;

import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.PlaybackActions;
import functions.ValueConsumer;
import app.download.ChangeableParams;
import app.download.DownloadEngine;
import app.download.EngineCallback;
import app.download.EngineListener;
import app.downloadstate.DownloadStateEvent;
import app.filesystem.FileSystemFacade;
import callbacks.ItemCallback;
import logging.AppLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.operators.ObserveOnSource;
import observers.CallbackObserver;
import app.pipeline.TransformedSource;
import app.reactive.AsyncSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.search.ui.SearchFragment;
import policy.NetworkPolicy;
import app.storage.StorageSettingsFragment;
import streaming.StreamingFragment;

import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.canvas.CanvasOperation;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.my.target.common.MyTargetActivity;
import com.my.target.n9_2;
import com.my.target.p9_2;
import com.my.target.r9_2;
import com.paypal.pyplcheckout.events.Events;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.SDKInterceptFinishListener;
import com.paypal.pyplcheckout.interfaces.Status;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;
import com.zalmerix.ui.viewmodels.StreamingGenresViewModel;

import io.sentry.n2_2;

import java.util.NoSuchElementException;
import java.util.UUID;

public final class CallbackDispatcher implements
        com.applovin.exoplayer2.m.m_2.b_2.a_2,
        ImageRequest.Callback,
        SynchronizationGuard.CriticalSection,
        ListenerSet.Event,
        CacheWriter.ProgressListener,
        ProgressiveMediaExtractor.Factory,
        CanvasOperation,
        p9_2.a_2,
        r9_2.d_2,
        SDKInterceptFinishListener,
        androidx.activity.result.ActivityResultCallback,
        IntroductoryOverlay.OnOverlayDismissedListener,
        ValueConsumer,
        functions.Action,
        ItemCallback,
        SwipeRefreshLayout.OnRefreshListener,
        io.sentry.util.c_2.a_2 {

    /**
     * Chooses the branch taken by accept and onActivityResult; fixed at construction.
     */
    public final int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match the cast in whichever method
     * is invoked.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 13 handles download state events, 16 and 19 log load errors, 18 delegates to the
        // series view model, and any other kind falls to the default branch.
        switch (this.kind) {
            case 13: {
                DownloadEngine engine = (DownloadEngine) this.target;
                DownloadStateEvent event = (DownloadStateEvent) value;
                // A null event does nothing except getClass on the engine, which throws
                // NullPointerException only if the engine itself is null.
                if (event == null) {
                    engine.getClass();
                } else {
                    UUID uuid = event.id;
                    // The id leaves the active set on every state event before the capacity check,
                    // so the check already counts its slot as free. For example, with the default
                    // limit and three active tasks, removal leaves 2, which is below 3, so one
                    // queued id starts.
                    engine.activeTasks.remove(uuid);
                    // A queued download starts only while the active count is below the
                    // max-active preference, which defaults to 3.
                    if (engine.activeTasks.size() < engine.settings.pref
                            .getInt(engine.settings.context.getString(R.string.pref_key_max_active_downloads), 3)) {
                        // Start the next queued download, skipping null entries
                        UUID next = null;
                        // A null entry is discarded and the loop pops again; when pop finds the
                        // queue empty it throws NoSuchElementException, and the catch ends the
                        // loop with next still null.
                        while (next == null) {
                            try {
                                next = engine.queue.pending.pop();
                            } catch (NoSuchElementException e) {
                                break;
                            }
                        }
                        if (next != null) {
                            // At most one queued download is started per event.
                            engine.runDownload(next);
                        }
                    }
                    // The queue is advanced for every non-null event whatever its state; the state
                    // only decides the follow-up work below.
                    switch (event.state) {
                        case FINISHED:
                            // The download's info is fetched on the io scheduler, delivered on the
                            // main thread, and passed through a transform before reaching the
                            // observer.
                            AsyncSource pipeline = new TransformedSource<>(
                                    new ObserveOnSource<>(
                                            engine.repository.getInfoById(uuid).subscribeOn(Schedulers.io()),
                                            AndroidSchedulers.mainThread()),
                                    new com.applovin.exoplayer2.b0_2(16));
                            CallbackObserver observer = new CallbackObserver<>(
                                    new EngineCallback(engine, uuid, 1),
                                    new com.applovin.exoplayer2.a.x_2(10, engine, uuid));
                            pipeline.subscribe(observer);
                            // Holding the observer in engine.disposables ties the subscription's
                            // lifetime to that collection.
                            engine.disposables.add(observer);
                            break;
                        case STOPPED:
                        case PAUSED:
                            // Stored pending params for a stopped or paused download are applied
                            // instead of notifying. Without them, listeners are told only when the
                            // engine allows it, and null listener entries are skipped.
                            ChangeableParams params = engine.pendingParams.get(uuid);
                            if (params == null) {
                                if (engine.shouldNotifyListeners()) {
                                    for (EngineListener listener : engine.listeners) {
                                        if (listener != null) {
                                            listener.onNotify();
                                        }
                                    }
                                }
                            } else {
                                engine.applyParams(uuid, params, true);
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 16: {
                SearchFragment fragment = (SearchFragment) this.target;
                Throwable error = (Throwable) value;
                int defaultState = SearchFragment.DEFAULT_STATE;
                fragment.getClass();
                // The error is logged via String.valueOf, so a null error logs the text null
                // instead of throwing.
                AppLogger.tree.logError(String.valueOf(error));
                // Showing the error view and hiding the progress bar together end the loading
                // state on failure.
                fragment.binding.errorView.setVisibility(View.VISIBLE);
                fragment.binding.progressBar.setVisibility(View.GONE);
                return;
            }
            case 18:
                SerieDetailViewModel.handleLoadError((SerieDetailViewModel) this.target, (Throwable) value);
                return;
            case 19: {
                StreamingGenresViewModel model = (StreamingGenresViewModel) this.target;
                Throwable error = (Throwable) value;
                model.getClass();
                // Only the message is logged; no view model state changes in this branch.
                AppLogger.tree.log("In onError()%s", new Object[]{error.getMessage()});
                return;
            }
            default: {
                // Any kind other than 13, 16, 18 and 19 lands here, so target and value must have
                // the types cast in this branch.
                final io.sentry.transport.b_2.b_3 flushTask = (io.sentry.transport.b_2.b_3) this.target;
                io.sentry.hints.c_2 hint = (io.sentry.hints.c_2) value;
                flushTask.getClass();
                hint.a();
                flushTask.this$0.e.getLogger().log(io.sentry.SentryLevel.DEBUG, "Disk flush envelope fired");
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restores the primary icon at full opacity and hides the secondary one. It then schedules
        // two main-thread tasks on the fragment.
        StreamingFragment fragment = (StreamingFragment) this.target;
        fragment.binding.primaryIcon.setVisibility(View.VISIBLE);
        fragment.binding.primaryIcon.setAlpha(1.0F);
        fragment.binding.secondaryIcon.setVisibility(View.GONE);
        // Both delays count from this call, so the second task runs 500 ms after the first.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.appcompat.widget.w1_2(fragment, 19), 1500L);
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.l_2(fragment, 18), 2000L);
    }

    @Override
    public Object execute() {
        // Used as a critical section under a synchronization guard; its result is always null, and
        // the work is the loop's side effects.
        WorkInitializer initializer = (WorkInitializer) this.target;
        for (TransportContext context : initializer.b.c0()) {
            initializer.c.b(context, 1);
        }
        return null;
    }

    @Override
    public void onOverlayDismissed() {
        ((BaseActivity) this.target).introOverlay = null;
    }

    @Override
    public void a() {
        ((MyTargetActivity) this.target).finish();
    }

    @Override
    public void run() {
        // The action is read from the enclosing PlaybackActions when the task runs, not when it
        // was created.
        PlaybackActions actions = ((PlaybackActions.PlaybackActionHandler) this.target).outer;
        actions.actionListener.onAction(actions.currentAction);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 11 forwards a Google Pay result; any other kind treats the result as a Uri picked
        // for a storage preference.
        switch (this.kind) {
            case 11:
                GooglePayLauncher.b((GooglePayLauncher.ResultCallback) this.target, (GooglePayLauncher.Result) result);
                return;
            default:
                StorageSettingsFragment fragment = (StorageSettingsFragment) this.target;
                Uri uri = (Uri) result;
                // Nothing happens when the Uri, the fragment's pending key, or the preference for
                // that key is null.
                if (uri != null) {
                    String key = fragment.pendingKey;
                    if (key != null) {
                        Preference preference = fragment.findPreference(key);
                        if (preference != null) {
                            ((FileSystemFacade) fragment.fileSystem).resolver.forUri(uri).register(uri);
                            // Only the save-downloads and move-after-download keys write the Uri
                            // string to shared preferences; any other key still gets its summary
                            // updated below.
                            if (fragment.pendingKey.equals(fragment.getString(R.string.pref_key_save_downloads_in))) {
                                NetworkPolicy settings = fragment.settings;
                                String path = uri.toString();
                                // apply commits the edit in memory at once and writes to disk
                                // asynchronously.
                                settings.pref.edit().putString(settings.context.getString(R.string.pref_key_save_downloads_in), path).apply();
                            } else {
                                if (fragment.pendingKey.equals(fragment.getString(R.string.pref_key_move_after_download_in))) {
                                    NetworkPolicy settings = fragment.settings;
                                    String path = uri.toString();
                                    settings.pref.edit().putString(settings.context.getString(R.string.pref_key_move_after_download_in), path).apply();
                                }
                            }
                            // The summary shows the resolver's description of the Uri rather than
                            // the raw string.
                            preference.setSummary(((FileSystemFacade) fragment.fileSystem).resolver.forUri(uri).describe(uri));
                        }
                    }
                }
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override
    public void a(Canvas canvas) {
        MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
    }

    @Override
    public void a(boolean visible) {
        ((n9_2) this.target).b(visible);
    }

    @Override
    public final void onCompleted(ImageResponse response) {
        ProfilePictureView.a((ProfilePictureView) this.target, response);
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // A new adapter is built on every call, each wrapping the same extractors factory; the
        // player id is not used.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.target);
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onPlayerReleased((AnalyticsListener.EventTime) this.target);
    }

    @Override
    public void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        // The downloader's own progress step (private in ExoPlayer), which hands the percentage to
        // the listener its download was started with.
        try {
            // The method is looked up on every progress callback.
            java.lang.reflect.Method step = ProgressiveDownloader.class.getDeclaredMethod("onProgress", long.class, long.class, long.class);
            step.setAccessible(true);
            step.invoke(this.target, requestLength, bytesCached, newBytesCached);
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is a ReflectiveOperationException too, so an exception
            // thrown inside the step is also rethrown wrapped in IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onSDKInterceptComplete(Status status) {
        MainPaysheetViewModel.q((Events) this.target, status);
    }
}
