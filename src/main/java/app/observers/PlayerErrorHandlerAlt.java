/*
 * Sends each consumed value to PlayerViewModel.logError for the held view model; the Throwable
 * cast throws ClassCastException on other values, and the type code never changes the branch
 * taken.
 */
package app.observers;

import com.zalmerix.ui.viewmodels.PlayerViewModel;

import functions.Consumer;

public final class PlayerErrorHandlerAlt implements Consumer {
    public final int type;
    public final PlayerViewModel viewModel;

    public PlayerErrorHandlerAlt(PlayerViewModel playerViewModel, int i) {
        type = i;
        viewModel = playerViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PlayerViewModel playerViewModel = viewModel;
        switch (type) {
            default: PlayerViewModel.logError(playerViewModel, (Throwable) obj); break;
        }
    }
}
