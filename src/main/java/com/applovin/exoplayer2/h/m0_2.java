package com.applovin.exoplayer2.h;

import androidx.lifecycle.MutableLiveData;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;
import functions.Consumer;
import viewmodel.CalculationState;
import viewmodel.DownloadDetailViewModel;

/**
 * Consumer and runnable holder; kind picks the task, target is what it acts on.
 */
public final class m0_2 implements Consumer, Runnable {
    public final Object target;
    public final int kind;

    public m0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 14: {
                // The size is worked out: it is shown and the calculation ends (property 12, as
                // when it started).
                CalculationState calculationState = ((DownloadDetailViewModel) target).calculationState;
                calculationState.size = (Long) value;
                calculationState.sizeStatus = CalculationState.Status.CALCULATED;
                calculationState.notifyPropertyChanged(12);
                return;
            }
            case 20:
                // The search result goes to the anime details.
                ((MutableLiveData) target).postValue(value);
                return;
            case 21:
                AnimeViewModel.handleError((AnimeViewModel) target, (Throwable) value);
                return;
            case 26:
                StreamingDetailViewModel.onError2((StreamingDetailViewModel) target, (Throwable) value);
                return;
            default:
                return;
        }
    }

    @Override
    public final void run() {
        // Kind 16, the download list's refresh task: the view model keeps no list of its own, so
        // there is nothing to reload here.
    }
}
