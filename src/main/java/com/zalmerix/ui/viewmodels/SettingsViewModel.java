package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import logging.AppLogger;

/**
 * The settings screen's view model; so far its callers only hand it errors to log.
 */
public class SettingsViewModel extends ViewModel {

    public static void logError(SettingsViewModel settingsViewModel, Throwable th) {
        AppLogger.instance.error("In onError()%s", th.getMessage());
    }
}
