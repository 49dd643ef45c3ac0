/*
 * Serves as a shared callback for ad results, a time mapper, a synchronized section, dialog
 * clicks, activity results, cast state, consumers, a list function, actions and an overlay-dismiss
 * listener, all built around one captured object d and a kind code c. The methods a, accept,
 * onActivityResult and run switch on c to decide how to cast d and what to do. The remaining
 * methods ignore c and assume d already has the right type. Several branches change state held by
 * d, such as download policies, checksum state, pending deletions and permission dialogs, so each
 * kind must be created with the matching object.
 */
package com.applovin.exoplayer2.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.o3_2;
import com.my.target.p8_2;
import com.my.target.s8_2;
import com.paypal.pyplcheckout.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.stripe.android.link.LinkActivityResult;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.PaymentSheetResultCallback;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.downloadmanager.service.RescheduleAllWorker;
import com.zalmerix.ui.downloadmanager.ui.filemanager.FileListAdapter;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import functions.Action;
import viewmodel.CalculationState;
import viewmodel.DownloadDetailViewModel;
import dialogs.BaseAlertDialog;
import dialogs.PermissionDeniedDialog;
import download.DownloadController;
import model.DownloadInfo;
import downloads.DownloadDeleteHandler;
import app.download3.DownloadFragment;
import downloads.DownloadListFilter;
import app.download3.DownloadViewModel;
import downloads.DownloadDialogFragment;
import filters.DownloadPredicate;
import functions.Consumer;
import functions.Function;
import repository.AppRepository;
import app.player.listeners.SeasonsAdapter;
import sorting.DownloadSortFunction;
import app.ads.SourceListRenderer;
import streamfunctions.StreamFunctions;
import streams.CollectedListSource;
import streams.FilteredSource;
import streams.FlattenedSource;
import streams.ListCollector;
import streams.ListSource;
import streams.MappedSource;

import java.util.List;

public final /* synthetic */ class f0_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.e.a_2.d_2, SynchronizationGuard.CriticalSection, com.my.target.l_2.b_2, DialogMaker.PositiveClickListener, ActivityResultCallback, CastStateListener, Consumer, Function, Action, IntroductoryOverlay.OnOverlayDismissedListener {
    /**
     * Read only by the methods that switch on it; each switch sends values without a case to its
     * default branch.
     */
    public final /* synthetic */ int c;
    public final /* synthetic */ Object d;

    public /* synthetic */ f0_2(Object obj, int kind) {
        this.c = kind;
        this.d = obj;
    }

    @Override
    public final void a(com.my.target.o_2 result, String str) {
        int kind = this.c;
        Object obj = this.d;
        // Kind 3 hands the result to a BaseInterstitialAd; every other kind passes d, the result
        // and the string to the static p8_2.a.
        switch (kind) {
            case 3:
                ((BaseInterstitialAd) obj).handleResult((o3_2) result, str);
                return;
            default:
                p8_2.a((p8_2) obj, (s8_2) result, str);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Set only by the preference changes that require pending downloads to be rescheduled.
        boolean rescheduleNeeded = false;
        int kind = this.c;
        Object target = this.d;
        switch (kind) {
            case 11:
                DownloadController downloadController = (DownloadController) target;
                String key = (String) obj;
                Context context = downloadController.context;
                // Kind 11 reacts to a changed preference key: the unmetered and roaming keys
                // reapply the network policy, the charging and battery keys reapply the battery
                // policy, and both of those request a reschedule. The custom battery key reapplies
                // the battery policy without a reschedule, and any other key does nothing.
                if (!key.equals(context.getString(R.string.pref_key_umnetered_connections_only)) && !key.equals(context.getString(R.string.pref_key_enable_roaming))) {
                    if (key.equals(context.getString(R.string.pref_key_download_only_when_charging)) || key.equals(context.getString(R.string.pref_key_battery_control))) {
                        downloadController.applyBatteryPolicy();
                        rescheduleNeeded = true;
                    } else if (key.equals(context.getString(R.string.pref_key_custom_battery_control))) {
                        downloadController.applyBatteryPolicy();
                    }
                } else {
                    downloadController.applyNetworkPolicy();
                    rescheduleNeeded = true;
                }
                // A reschedule enqueues a one-time RescheduleAllWorker tagged "reschedule" through
                // WorkManager, then tells the controller it was rescheduled.
                if (rescheduleNeeded) {
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RescheduleAllWorker.class).addTag("reschedule").build();
                    WorkManager.getInstance(context).enqueue(request);
                    downloadController.notifyRescheduled();
                    return;
                }
                return;
            case 13:
                // Kind 13 stores the computed checksum and marks its status CALCULATED, notifying
                // property id 20 after the value and 21 after the status.
                DownloadDetailViewModel downloadDetailViewModel = (DownloadDetailViewModel) target;
                String value = (String) obj;
                CalculationState state = downloadDetailViewModel.calculationState;
                state.checksum = value;
                state.notifyPropertyChanged(20);
                state.checksumStatus = CalculationState.Status.CALCULATED;
                state.notifyPropertyChanged(21);
                return;
            case 14:
                ((FileListAdapter) target).setItems((List) obj);
                return;
            default:
                // Every other kind handles dialog events. Events whose tag is not
                // "delete_download_dialog", or that arrive when no dialog fragment is kept, are
                // ignored.
                DownloadDeleteHandler downloadDeleteHandler = (DownloadDeleteHandler) target;
                BaseAlertDialog.Event event = (BaseAlertDialog.Event) obj;
                downloadDeleteHandler.getClass();
                String dialogTag = event.dialogTag;
                if (dialogTag != null && dialogTag.equals("delete_download_dialog")) {
                    DialogFragment dialogFragment = downloadDeleteHandler.dialogFragment;
                    if (dialogFragment != null) {
                        BaseAlertDialog.EventType positive = BaseAlertDialog.EventType.POSITIVE_BUTTON_CLICKED;
                        BaseAlertDialog.EventType type = event.type;
                        // On the positive button the pending download is deleted, with its file if
                        // the dialog's checkbox is checked. Either button then clears the pending
                        // download and dismisses the dialog, and any other event type changes
                        // nothing.
                        if (type == positive) {
                            Dialog dialog = dialogFragment.getDialog();
                            // If the dialog is gone or nothing is pending, no delete happens, but
                            // the pending download is still cleared and the dialog dismissed.
                            if (dialog != null && downloadDeleteHandler.pendingDownload != null) {
                                CompoundButton withFileBox = (CheckBox) dialog.findViewById(R.id.delete_with_file);
                                DownloadInfo pendingDownload = downloadDeleteHandler.pendingDownload;
                                boolean withFile = withFileBox.isChecked();
                                DownloadViewModel downloadViewModel = downloadDeleteHandler.viewModel;
                                downloadViewModel.getClass();
                                // Wraps the single download in a one-element id array so it goes
                                // through the same deleteDownloads call that bulk deletes use.
                                DownloadInfo[] downloads = {pendingDownload};
                                DownloadController controller = downloadViewModel.controller;
                                controller.getClass();
                                String[] ids = new String[1];
                                DownloadInfo download = downloads[0];
                                if (download != null) {
                                    ids[0] = download.id.toString();
                                }
                                controller.deleteDownloads(withFile, ids);
                            }
                            downloadDeleteHandler.pendingDownload = null;
                            downloadDeleteHandler.dialogFragment.dismiss();
                        } else if (type == BaseAlertDialog.EventType.NEGATIVE_BUTTON_CLICKED) {
                            downloadDeleteHandler.pendingDownload = null;
                            dialogFragment.dismiss();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        // Turns a list of downloads into a sorted collector. Items must pass the filter's
        // predicate and then the view model's own check (ActionCallback kind 12), and are mapped
        // through a b0_2 built with 18. The whole mapped sequence is collected into one list, that
        // list is mapped through the sorter, and the result is flattened back into a new
        // ListCollector.
        DownloadListFilter downloadListFilter = (DownloadListFilter) this.d;
        List list = (List) obj;
        downloadListFilter.getClass();
        // A null list, predicate or sort function throws NullPointerException naming the missing
        // piece; the nested ifs check them in that order.
        if (list != null) {
            ListSource listSource = new ListSource<>(list);
            DownloadPredicate predicate = downloadListFilter.predicate;
            if (predicate != null) {
                FilteredSource filteredSource = new FilteredSource<>(listSource, predicate);
                DownloadViewModel downloadViewModel = downloadListFilter.viewModel;
                downloadViewModel.getClass();
                ActionCallback viewModelFilter = new ActionCallback(downloadViewModel, 12);
                FilteredSource filteredByViewModel = new FilteredSource<>(filteredSource, viewModelFilter);
                com.applovin.exoplayer2.b0_2 mapper = new com.applovin.exoplayer2.b0_2(18);
                MappedSource mappedSource = new MappedSource<>(filteredByViewModel, mapper);
                DownloadSortFunction sortFunction = downloadListFilter.viewModel.sortFunction;
                if (sortFunction != null) {
                    com.bumptech.glide.manager.f_2.n(16, "capacityHint");
                    CollectedListSource collected = new ListCollector<>(mappedSource).toSource();
                    StreamFunctions.SortingFunction sorter = new StreamFunctions.SortingFunction<>(sortFunction);
                    collected.getClass();
                    FlattenedSource flattened = new FlattenedSource<>(new MappedSource<>(collected, sorter));
                    com.bumptech.glide.manager.f_2.n(16, "capacityHint");
                    return new ListCollector<>(flattened);
                }
                throw new NullPointerException("sortFunction is null");
            }
            throw new NullPointerException("predicate is null");
        }
        throw new NullPointerException("source is null");
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kinds 7, 8 and 9 pass payment results to static handlers; kind 12 and the default branch
        // handle a storage-permission result for a dialog fragment and for a fragment.
        switch (this.c) {
            case 7:
                Stripe3ds2TransactionActivity.j((Stripe3ds2TransactionActivity) this.d, (PaymentFlowResult.Unvalidated) obj);
                return;
            case 8:
                DefaultPaymentSheetLauncher.c((PaymentSheetResultCallback) this.d, (PaymentSheetResult) obj);
                return;
            case 9:
                DefaultFlowController.a((DefaultFlowController) this.d, (LinkActivityResult) obj);
                return;
            case 12:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) this.d;
                Boolean granted = (Boolean) obj;
                downloadDialogFragment.getClass();
                // The permission-denied dialog appears only when permission was refused and the
                // system still allows a rationale; the tag lookup keeps a second copy from being
                // shown while one exists.
                if (!granted.booleanValue() && ActivityCompat.shouldShowRequestPermissionRationale(downloadDialogFragment.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    FragmentManager childFragmentManager = downloadDialogFragment.getChildFragmentManager();
                    if (childFragmentManager.findFragmentByTag("perm_denied_dialog") == null) {
                        downloadDialogFragment.permDeniedDialog = PermissionDeniedDialog.newInstance();
                        downloadDialogFragment.permDeniedDialog.show(childFragmentManager, "perm_denied_dialog");
                        return;
                    }
                    return;
                }
                return;
            default:
                DownloadFragment downloadFragment = (DownloadFragment) this.d;
                Boolean permissionGranted = (Boolean) obj;
                downloadFragment.getClass();
                // Same rule as kind 12, but the activity comes from requireActivity(), which
                // throws if the fragment is not attached.
                if (!permissionGranted.booleanValue() && ActivityCompat.shouldShowRequestPermissionRationale(downloadFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    FragmentManager childFragmentManager2 = downloadFragment.getChildFragmentManager();
                    if (childFragmentManager2.findFragmentByTag("perm_denied_dialog") == null) {
                        downloadFragment.permDeniedDialog = PermissionDeniedDialog.newInstance();
                        downloadFragment.permDeniedDialog.show(childFragmentManager2, "perm_denied_dialog");
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * d must be a transport send task. The hint obj is passed to io.sentry.util.e_2.a together
     * with the hints.f_2 class, and the task's field c is recorded under NETWORK_ERROR with the
     * client report recorder.
     */
    public final void c(Object obj) {
        io.sentry.transport.b_2.b_3 sendTask = (io.sentry.transport.b_2.b_3) this.d;
        io.sentry.transport.b_2 transport = sendTask.this$0;
        io.sentry.util.e_2.a(transport.e.getLogger(), io.sentry.hints.f_2.class, obj);
        transport.e.getClientReportRecorder().c(io.sentry.clientreport.e_2.NETWORK_ERROR, sendTask.c);
    }

    @Override
    public final Object execute() {
        ((Uploader) this.d).i.a();
        return null;
    }

    @Override
    public final void onCastStateChanged(int state) {
        BaseActivity baseActivity = (BaseActivity) this.d;
        // Every state other than 1 calls onCastUnavailable; for state 1 only a null check on the
        // activity runs.
        if (state != 1) {
            baseActivity.onCastUnavailable();
        } else {
            baseActivity.getClass();
        }
    }

    @Override
    public final void onOverlayDismissed() {
        ((StreamingetailsActivity) this.d).introductoryOverlay = null;
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Converts the microsecond time by delegating to a() on the captured p_2.
        return ((com.applovin.exoplayer2.e.p_2) this.d).a(timeUs);
    }

    @Override
    public final void run() {
        // Kind 18 saves the renderer's title and 19 the adapter's episode in the watch history. Any other kind
        // refreshes the repository store.
        int kind = this.c;
        Object obj = this.d;
        switch (kind) {
            case 18:
                SourceListRenderer sourceListRenderer = ((SourceListRenderer.SourceListHolder) obj).outer;
                // The holder is used only to reach its enclosing renderer, whose current media is
                // what gets saved.
                sourceListRenderer.repository.save(sourceListRenderer.currentMedia);
                return;
            case 19:
                SeasonsAdapter seasonsAdapter = ((SeasonsAdapter.EpisodeHolder) obj).getAdapter();
                seasonsAdapter.linksRepository.save(seasonsAdapter.mediaItem);
                return;
            default:
                ((AppRepository) obj).store.refresh();
                return;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Ignores the kind code; d and the listener are passed to the static a_2.p.
        a_2.p((b_2.a_2) this.d, (b_2) obj);
    }

    @Override
    public final void onPositiveClick(DialogMaker dialogMaker) {
        // Ignores the kind code; d and the clicked dialog go to the static
        // PayPalAddressBookInfoView.g.
        PayPalAddressBookInfoView.g((PayPalAddressBookInfoView) this.d, dialogMaker);
    }
}
