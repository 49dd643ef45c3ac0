package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.LatestEpisodesAdapter;
import app.ads.SourceListRenderer;
import app.device.DeviceUtils;
import app.download3.DownloadListFilter;
import app.download3.DownloadViewModel;

import checksum.CalculationState;
import checksum.ChecksumViewModel;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.applovin.exoplayer2.MultiTypeFunction;
import com.appodeal.ads.services.adjust.AdjustService;
import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.google.android.material.snackbar.Snackbar;
import com.my.target.a4_2;
import com.my.target.a6_2;
import com.my.target.nativeads.NativeAd;
import com.paypal.pyplcheckout.common.instrumentation.PEnums;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.viewmodels.AnimeViewModel;

import streamfunctions.StreamFunctions;

import dialogs.DialogResult;

import entity.DownloadInfoWithPieces;

import events.EventHandler;

import filters.ItemFilter;

import functions.ValueConsumer;
import functions.VoidAction;

import modes.ActionModeController;

import observers.CallbackObserver;

import streams.ListSource;
import streams.ListCollector;
import streams.MappedSource;

import reactive.StreamCallback;

import selection.ItemSelection;
import selection.MutableItemSelection;

import settings.BrowserSettingsFragment;

import streams.ValueStream;

import java.io.IOException;
import java.util.Set;

/**
 * Same pattern as MultiTypeCallback: kind selects the branch only in accept, run and
 * onActivityResult, and target must match the cast of whichever method is invoked.
 */
public final class ActionCallback implements com.applovin.exoplayer2.l.p_2.a_2, OnAttributionChangedListener,
		FeatureManager.Callback, a4_2.b_2, com.my.target.l_2.b_2, DialogMaker.NegativeClickListener,
		ActivityResultCallback, ItemFilter.Listener, StreamCallback, SwipeRefreshLayout.OnRefreshListener, EventHandler, Preference.e_2, VoidAction,
		ValueConsumer, io.sentry.l0_2.b_2 {
	public final int kind;
	public final Object target;

	public ActionCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(Object value) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 9:
				ChecksumViewModel checksumViewModel = (ChecksumViewModel) target;
				Throwable error = (Throwable) value;
				int checksumInit = ChecksumViewModel.STATIC_INIT;
				checksumViewModel.getClass();
				Log.e("c", "md5 calculation error: " + Log.getStackTraceString(error));
				// Even on error the status becomes CALCULATED and a change is notified, so
				// observers see the calculation end instead of waiting.
				checksumViewModel.state.status = CalculationState.CalculationStatus.CALCULATED;
				checksumViewModel.state.notifyPropertyChanged(12);
				return;
			case 11:
				DownloadViewModel downloadViewModel = (DownloadViewModel) target;
				DialogResult.Event event = (DialogResult.Event) value;
				int downloadInit = DownloadViewModel.STATIC_INIT;
				downloadViewModel.getClass();
				String tag = event.tag;
				// Only events tagged delete_downloads_dialog that arrive while a delete dialog is
				// held are handled; all others return without effect.
				if (tag != null && tag.equals("delete_downloads_dialog")) {
					DialogFragment deleteDialog = downloadViewModel.deleteDialog;
					if (deleteDialog != null) {
						DialogResult.ClickType button = event.button;
						DialogResult.ClickType positive = DialogResult.ClickType.POSITIVE_BUTTON_CLICKED;
						if (button == positive) {
							Dialog dialog = deleteDialog.getDialog();
							// With no dialog shown, nothing is deleted, but the action mode still
							// finishes and the fragment is dismissed.
							if (dialog != null) {
								// Read once here, so the choice to remove files is fixed at the
								// moment the button is clicked.
								boolean isChecked = ((CheckBox) dialog.findViewById(R.id.delete_with_file)).isChecked();
								// copy the current selection and delete the selected downloads from it
								ItemSelection selectionCopy = new MutableItemSelection<>();
								ItemSelection current = downloadViewModel.selectionTracker.selection;
								// Copying both items and pendingItems detaches the deletion from
								// later changes to the live selection.
								Set items = selectionCopy.items;
								items.clear();
								items.addAll(current.items);
								Set pendingItems = selectionCopy.pendingItems;
								pendingItems.clear();
								pendingItems.addAll(current.pendingItems);
								ListSource source = new ListSource<>(selectionCopy);
								MultiTypeFunction mapper = new MultiTypeFunction(19);
								MappedSource mapped = new MappedSource<>(source, mapper);
								com.bumptech.glide.manager.f_2.n(16, "capacityHint");
								ValueStream listStream = new ListCollector<>(mapped);
								DeleteDownloadsConsumer onSuccess = new DeleteDownloadsConsumer(downloadViewModel, isChecked);
								StreamFunctions.ErrorHandler onError = StreamFunctions.DEFAULT_ERROR_HANDLER;
								CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
								listStream.subscribe(observer);
								// The observer joins disposables, tying the pending deletion to
								// that set.
								downloadViewModel.disposables.add(observer);
							}
							ActionModeController actionMode = downloadViewModel.actionMode;
							if (actionMode != null) {
								actionMode.finish();
							}
							downloadViewModel.deleteDialog.dismiss();
							return;
						} else if (button == DialogResult.ClickType.NEGATIVE_BUTTON_CLICKED) {
							deleteDialog.dismiss();
							return;
						} else {
							return;
						}
					}
					return;
				}
				return;
			// Any kind other than 9 and 11 needs an AnimeViewModel target.
			default:
				AnimeViewModel.logError((AnimeViewModel) target, (Throwable) value);
				return;
		}
	}

	@Override
	public final void c(Preference preference) {
		int initFlag = BrowserSettingsFragment.STATIC_INIT;
		((BrowserSettingsFragment) this.target).getClass();
		int zero = DeviceUtils.ZERO;
		CookieManager instance = CookieManager.getInstance();
		// removeAllCookies with a null callback returns before removal finishes; flush then
		// persists the store. The snackbar does not wait for either.
		instance.removeAllCookies(null);
		instance.flush();
		Snackbar.make(((BrowserSettingsFragment) this.target).rootView, R.string.pref_browser_delete_cookies_done, -1).j();
	}

	@Override
	public final void invoke(Object listener) {
		a_2.I((b_2.a_2) this.target, (b_2) listener);
	}

	@Override
	public final void onRefresh() {
		FileManagerDialog fileManagerDialog = (FileManagerDialog) this.target;
		// The indicator is set before republishing; MultiTypeCallback kind 14 clears it when the
		// new list arrives.
		fileManagerDialog.binding.swipeRefreshLayout.setRefreshing(true);
		fileManagerDialog.viewModel.files.publish(fileManagerDialog.viewModel.listFiles());
	}

	@Override
	public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
		AdjustService.a((AdjustService) this.target, adjustAttribution);
	}

	@Override
	public final void onCompleted(boolean enabled) {
		FacebookException.a((String) this.target, enabled);
	}

	@Override
	public final void onNegativeClick(DialogMaker dialogMaker) {
		PayPalSnappingRecyclerView.u((PEnums.TransitionName) this.target, dialogMaker);
	}

	@Override
	public final void run() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 14:
				SourceListRenderer.SourceListHolder sourceListHolder = (SourceListRenderer.SourceListHolder) target;
				sourceListHolder.outer.repository.addSerie(sourceListHolder.outer.currentMedia);
				return;
			case 15:
				LatestEpisodesAdapter.EpisodeViewHolder episodeViewHolder = (LatestEpisodesAdapter.EpisodeViewHolder) target;
				episodeViewHolder.outer.repository.save(episodeViewHolder.outer.currentMedia);
				return;
			// Any kind other than 14 and 15 needs an EasyPlexMainPlayer target.
			default:
				EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
				easyPlexMainPlayer.mediaRepository.playbackStore.insert(easyPlexMainPlayer.playbackEntry);
				return;
		}
	}

	@Override
	public final void a(com.my.target.o_2 response, String message) {
		NativeAd.a((NativeAd) this.target, (a6_2) response, message);
	}

	@Override
	public final void onActivityResult(Object result) {
		// Kind 6 delivers a Google Pay result; every other kind expects a PaymentOptionResult and
		// a DefaultFlowController target.
		switch (this.kind) {
			case 6:
				GooglePayPaymentMethodLauncher.b((GooglePayPaymentMethodLauncher.ResultCallback) this.target, (GooglePayPaymentMethodLauncher.Result) result);
				return;
			default:
				((DefaultFlowController) this.target).onPaymentOptionResult$paymentsheet_release((PaymentOptionResult) result);
				return;
		}
	}

	@Override
	public final boolean test(Object value) {
		DownloadListFilter downloadListFilter = (DownloadListFilter) this.target;
		DownloadInfoWithPieces downloadInfoWithPieces = (DownloadInfoWithPieces) value;
		// These calls throw if any of the three filters is null, before the combined filter is
		// tested.
		downloadListFilter.primaryFilter.getClass();
		downloadListFilter.secondaryFilter.getClass();
		downloadListFilter.extraFilter.getClass();
		return downloadListFilter.combinedFilter.test(downloadInfoWithPieces);
	}

	@Override
	public final void c() {
		((a4_2) this.target).c();
	}

	@Override
	public final Object g() throws IOException {
		return ((io.sentry.m0_2) this.target).n();
	}
}
