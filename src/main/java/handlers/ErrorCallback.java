/*
 * Handles a failed checksum run of the download details. The error's full stack trace is logged
 * under the DownloadDetail tag. The view model's calculation state is then set to UNKNOWN, and its
 * observers are told.
 */
package handlers;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

import viewmodel.CalculationState;
import viewmodel.DownloadDetailViewModel;

/**
 * The error side of the download details' background work (kind 13: the checksum): the error is
 * logged and the checksum state goes to UNKNOWN, so the screen stops showing it as running.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final DownloadDetailViewModel viewModel;
    public final int kind;

    public ErrorCallback(DownloadDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("DownloadDetail", "checksum calculation error: " + Log.getStackTraceString(error));
        CalculationState state = viewModel.calculationState;
        state.checksumStatus = CalculationState.Status.UNKNOWN;
        // Without this call, views bound to the state would keep showing the old status.
        state.notifyPropertyChanged(21);
    }
}
