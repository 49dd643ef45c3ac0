/*
 * Hands each consumed Throwable to SettingsViewModel.logError with the held view model; any type
 * code reaches the single default branch, and a value of another class fails the cast.
 */
package app.observers;

import com.zalmerix.ui.viewmodels.SettingsViewModel;

import functions.Consumer;

public final class SettingsErrorHandler implements Consumer {
    public final int type;
    public final SettingsViewModel viewModel;

    public SettingsErrorHandler(SettingsViewModel settingsViewModel, int i) {
        type = i;
        viewModel = settingsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SettingsViewModel settingsViewModel = viewModel;
        switch (type) {
            default: SettingsViewModel.logError(settingsViewModel, (Throwable) obj); break;
        }
    }
}
