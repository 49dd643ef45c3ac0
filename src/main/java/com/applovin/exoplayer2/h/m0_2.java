/*
 * Consumer and runnable in one class, where accept picks its branch by kind and casts target to
 * match. Kinds 20, 21 and 14 each name their target type. Any other kind falls to the default
 * branch, which treats target as a StreamingDetailViewModel. run ignores kind.
 */
package com.applovin.exoplayer2.h;

import androidx.lifecycle.MutableLiveData;

import viewmodel.CalculationState;
import viewmodel.DownloadDetailViewModel;

import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;

import functions.Consumer;

/**
 * A merged-lambda holder: kind 20 posts each value to the live data it holds, 21 hands an error to
 * the anime view model's log step, 26 to the streaming detail view model's; kind 16 is the
 * download list's refresh task. Kind 14 (the download details' size result) comes with
 * DownloadDetailViewModel and its CalculationState.
 */
public final class m0_2 implements Consumer<Object>, Runnable {
    public final Object target;
    public final int kind;

    public m0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Every branch casts both target and the value, so a wrong type for the kind throws
        // ClassCastException.
        switch (kind) {
            case 20:
                ((MutableLiveData) target).postValue(obj);
                return;
            case 21:
                // Static helper, given the view model and the error together.
                AnimeViewModel.logError((AnimeViewModel) target, (Throwable) obj);
                return;
            case 14: {
                // The download's size is worked out: shown, and the size's status turns
                // CALCULATED (properties 20 and 12 of the details dialog's binding).
                CalculationState state = ((DownloadDetailViewModel) target).calculationState;
                state.size = (String) obj;
                // The size is set and announced before the status changes, so a view reacting to
                // the status already sees the new size.
                state.notifyPropertyChanged(20);
                state.sizeStatus = CalculationState.Status.CALCULATED;
                state.notifyPropertyChanged(12);
                return;
            }
            default:
                // Default branch: kind 26 and any unlisted kind take this path, with value as a
                // Throwable.
                StreamingDetailViewModel.onError2((StreamingDetailViewModel) target, (Throwable) obj);
        }
    }

    @Override
    public void run() {
        // Kind 16, the download list's refresh task: the view model keeps no list of its own, so
        // there is nothing to reload here.
    }
}
