/*
 * Error consumer for a PlayerViewModel request that passes the throwable to the view model's
 * static logError. The value must be a Throwable or the cast throws; kind is kept but never read.
 */
package callbacks;

import com.zalmerix.ui.viewmodels.PlayerViewModel;

import functions.Consumer;

/**
 * The error side of a player view model request: the failure is logged by the view model, and
 * the live data keeps its last value. kind names the call site only.
 */
public final class ViewModelCallback implements Consumer<Object> {
    public final PlayerViewModel viewModel;
    public final int kind;

    public ViewModelCallback(PlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        PlayerViewModel.logError(viewModel, (Throwable) error);
    }
}
