/*
 * Logs each consumed value through SerieDetailViewModel.logError against the held view model,
 * casting it to Throwable first; the switch holds only a default case, so the type field does not
 * alter behavior.
 */
package app.observers;

import com.zalmerix.ui.viewmodels.SerieDetailViewModel;

import functions.Consumer;

public final class SerieDetailErrorHandler implements Consumer {
    public final int type;
    public final SerieDetailViewModel viewModel;

    public SerieDetailErrorHandler(SerieDetailViewModel serieDetailViewModel, int i) {
        type = i;
        viewModel = serieDetailViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SerieDetailViewModel serieDetailViewModel = viewModel;
        switch (type) {
            default: SerieDetailViewModel.logError(serieDetailViewModel, (Throwable) obj); break;
        }
    }
}
