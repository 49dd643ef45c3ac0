/*
 * Lets one object serve as the listener for many unrelated callback interfaces by holding a target
 * and an integer kind set at construction. Apart from the empty callbacks, the callbacks cast
 * target to the type they need and forward to it. a, accept and run also switch on kind to pick a
 * branch, and their default covers every kind that is not listed. The branches refresh UI state,
 * clear browser storage, save the current item through a repository, resolve two Firebase config
 * reads, or delegate straight to the target. A target whose type does not match the callback and
 * kind that fires causes a ClassCastException.
 */
package com.applovin.exoplayer2.a;

import app.ui.listeners.EpisodeAdapterOwner;

import android.webkit.WebStorage;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.AppConstants;
import app.player.ads2.EpisodeAdapter;
import app.search.ui.MovieListRenderer;

import com.appodeal.ads.services.firebase.FirebaseService;
import com.facebook.appevents.internal.FileDownloadTask;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.my.target.a6_2;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.o3_2;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.paypal.pyplcheckout.utils.DialogPresets;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.downloadmanager.service.DownloadService;
import com.zalmerix.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.HomeViewModel;
import com.zalmerix.ui.viewmodels.SettingsViewModel;
import com.zalmerix.ui.viewmodels.UpcomingViewModel;

import dom.DomElement;
import dom.DomNode;

import functions.ValueConsumer;
import functions.VoidAction;

import handlers.DialogAction;

import io.sentry.k1_2;
import io.sentry.l1_2;
import io.sentry.s2_2;

import logging.AppLogger;

import reactive.StreamCallback;

import settings.BrowserSettingsFragment;

import java.io.File;
import java.util.List;

import traversal.DomVisitor;

public final class MultiTypeCallback implements com.applovin.exoplayer2.l.p_2.a_2, OnSuccessListener, FileDownloadTask.Callback,
		RequirementsWatcher.Listener, FirebaseInstanceIdInternal.NewTokenListener, SuccessContinuation,
		com.my.target.l_2.b_2, DialogMaker.PositiveClickListener, ActivityResultCallback,
		IntroductoryOverlay.OnOverlayDismissedListener, VoidAction, StreamCallback, Preference.OnPreferenceClickListener, SwipeRefreshLayout.OnRefreshListener,
		CastStateListener, ValueConsumer, l1_2, DomVisitor {
	/**
	 * Picks the branch in a, accept and run; all other callbacks ignore it.
	 */
	public final int kind;
	public final Object target;

	public MultiTypeCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void andThen(DomNode node, int depth) {
		// Depth is unused; each visited node's text goes into the StringBuilder held as target,
		// which is shared by every node visited through this instance.
		DomElement.appendText(node, (StringBuilder) this.target);
	}

	@Override
	public final void a(com.my.target.o_2 response, String message) {
		// Kind 6 hands the response to an interstitial ad; any other kind hands it to a native ad.
		switch (this.kind) {
			case 6:
				((BaseInterstitialAd) this.target).handleResult((o3_2) response, message);
				return;
			default:
				NativeAd.a((NativeAd) this.target, (a6_2) response, message);
				return;
		}
	}

	@Override
	public final void onActivityResult(Object result) {
		((DefaultFlowController) (Object) this.target).onGooglePayResult$paymentsheet_release((GooglePayPaymentMethodLauncher.Result) result);
	}

	@Override
	public final void predicate(DomNode node, int depth) {
	}

	@Override
	public final void accept(Object value) {
		int kind = this.kind;
		Object target = this.target;
		// Kind 13 expects a preference key, 14 a file list, 21 to 23 an error for the matching
		// view model, and any other kind an error to print and log.
		switch (kind) {
			case 13:
				DownloadService downloadService = (DownloadService) target;
				String key = (String) value;
				int initFlag = DownloadService.STATIC_INIT;
				// The value must be a non-null String, because equals is called on it; only the
				// CPU-do-not-sleep key triggers work, and the setting is re-read from settings
				// rather than taken from the event.
				if (key.equals(downloadService.getString(R.string.pref_key_cpu_do_not_sleep))) {
					downloadService.applyCpuDoNotSleep(downloadService.settings.cpuDoNotSleep());
					return;
				}
				return;
			case 14:
				FileManagerDialog fileManagerDialog = (FileManagerDialog) target;
				List list = (List) value;
				// The list itself is unused; this only ends a pull-to-refresh started by
				// ActionCallback.onRefresh, and it leaves the spinner alone when none is running.
				SwipeRefreshLayout swipeRefreshLayout = fileManagerDialog.binding.swipeRefreshLayout;
				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
					return;
				}
				return;
			case 21:
				AnimeViewModel.handleError((AnimeViewModel) target, (Throwable) value);
				return;
			case 22:
				HomeViewModel.handleError((HomeViewModel) target, (Throwable) value);
				return;
			case 23:
				SettingsViewModel.handleError((SettingsViewModel) target, (Throwable) value);
				return;
			default:
				// The cast has no other use here, but it still requires an UpcomingViewModel
				// target.
				UpcomingViewModel upcomingViewModel = (UpcomingViewModel) target;
				Throwable error = (Throwable) value;
				error.printStackTrace();
				Object[] args = new Object[1];
				args[0] = error.getMessage();
				AppLogger.instance.log("In onError()%s", args);
				return;
		}
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int initFlag = BrowserSettingsFragment.STATIC_INIT;
		((BrowserSettingsFragment) this.target).getClass();
		// Deletes all data held by the WebView storage APIs, then shows a short Snackbar and
		// reports the click as handled.
		WebStorage.getInstance().deleteAllData();
		Snackbar.make(((BrowserSettingsFragment) this.target).rootView, R.string.pref_browser_clear_cache_done, -1).show();
		return true;
	}

	@Override
	public final void invoke(Object listener) {
		a_2.h((b_2.a_2) this.target, (b_2) listener);
	}

	@Override
	public final void onRefresh() {
		AppConstants appConstants = (AppConstants) this.target;
		appConstants.binding.progressBar.setVisibility(View.VISIBLE);
		// The swipe spinner is cleared as soon as loadData() returns; the progress bar made
		// visible above is not hidden here.
		appConstants.loadData();
		appConstants.binding.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public final void f(k1_2 holder) {
		s2_2 expected = (s2_2) this.target;
		// getClass() throws if target is null, before the lock is taken.
		expected.getClass();
		// The comparison and the call to a() both run under the lock on holder.n, so a() runs only
		// while holder.b is still this exact instance (a reference comparison), as seen by any
		// code that takes the same lock.
		synchronized (holder.n) {
			if (holder.b == expected) {
				holder.a();
			}
		}
	}

	@Override
	public final void onCastStateChanged(int state) {
		MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
		int initFlag = MovieDetailsActivity.STATIC_INIT;
		// State 1 is CastState.NO_DEVICES_AVAILABLE and does nothing beyond a null check; any
		// other state, for example 4 when connected, shows the introductory overlay.
		if (state == 1) {
			movieDetailsActivity.getClass();
		} else {
			movieDetailsActivity.showIntroductoryOverlay();
		}
	}

	@Override
	public final void onComplete(File file) {
		// static helper reached through the companion type
		((ModelManager.TaskHandler.Companion) null).a((List) this.target, file);
	}

	@Override
	public final void onNewToken(String token) {
	}

	@Override
	public final void onOverlayDismissed() {
		((AnimeDetailsActivity) this.target).introductoryOverlay = null;
	}

	@Override
	public final void onPositiveClick(DialogMaker dialogMaker) {
		DialogPresets.a((DialogAction) this.target, dialogMaker);
	}

	@Override
	public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int requirements) {
		DownloadManager.a((DownloadManager) this.target, requirementsWatcher, requirements);
	}

	@Override
	public final void onSuccess(Object value) {
		FirebaseService.a((FirebaseService) this.target, (String) value);
	}

	@Override
	public final Task then(Object value) {
		FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.target;
		Void ignored = (Void) value;
		// The incoming Void is ignored, and both reads start before any waiting; whenAllComplete
		// succeeds even if a read fails, so the continuation on executor c receives both tasks and
		// can check each one.
		Task<ConfigContainer> firstConfigs = firebaseRemoteConfig.d.b();
		Task<ConfigContainer> secondConfigs = firebaseRemoteConfig.e.b();
		// continues once both config caches have been read
		return Tasks.whenAllComplete(firstConfigs, secondConfigs).continueWithTask(firebaseRemoteConfig.c, new com.google.firebase.remoteconfig.b_2(0, firebaseRemoteConfig, firstConfigs, secondConfigs));
	}

	@Override
	public final void run() {
		// Each branch stores the owner's current item as read when the action runs; kind 18
		// performs the same playback insert as ActionCallback's default run branch.
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 11:
				EpisodeAdapterOwner episodeAdapterOwner = (EpisodeAdapterOwner) target;
				episodeAdapterOwner.repository.recordStore.insert(episodeAdapterOwner.currentRecord);
				return;
			case 12:
				EpisodeAdapterOwner holderOwner = ((EpisodeAdapterOwner.EpisodeHolder) target).outer;
				holderOwner.repository.save(holderOwner.currentItem);
				return;
			case 18:
				EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
				easyPlexMainPlayer.mediaRepository.playbackStore.insert(easyPlexMainPlayer.playbackEntry);
				return;
			case 19:
				EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) target;
				episodeViewHolder.adapter.episodeRepository.save(episodeViewHolder.adapter.currentVideo);
				return;
			default:
				MovieListRenderer.MovieListHolder movieListHolder = (MovieListRenderer.MovieListHolder) target;
				movieListHolder.outer.repository.save(movieListHolder.outer.currentMedia);
				return;
		}
	}
}
