/*
 * Sends errors from the settings screen to the app logger; neither method reads its view model
 * argument.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import logging.AppLogger;

/**
 * The settings screen's view model; so far its callers only hand it errors to log.
 */
public class SettingsViewModel extends ViewModel {

    public static void logError(SettingsViewModel settingsViewModel, Throwable th) {
        // String.format puts the message right after the prefix, and a null message prints as
        // null.
        AppLogger.instance.error("In onError()%s", th.getMessage());
    }

    /**
     * The error handler's name for logError.
     */
    public static void handleError(SettingsViewModel settingsViewModel, Throwable th) {
        logError(settingsViewModel, th);
    }
}
