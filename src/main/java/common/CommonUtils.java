/*
 * Static forwarders that the season list calls; the private constructor keeps the class from being
 * instantiated.
 */
package common;

import android.app.Dialog;
import android.view.WindowManager;

import app.ui.listeners.DialogHelper;

import model.Episode;

/**
 * Outlined helpers of the season list (SeasonsAdapter).
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Copies a dialog window's attributes into params (see DialogHelper). */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        DialogHelper.copyAttributes(dialog, params);
    }

    /** The episode's id, as the player's request carries it for the episode. */
    public static Integer playbackPosition(Episode episode) {
        // Only getId is read, so two episodes with the same id give the same value.
        return episode.getId();
    }
}
