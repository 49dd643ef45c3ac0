/*
 * Static helpers for cast queue lookups, dialog window setup, page keys and episode positions.
 * Every window method, under its many names, copies the dialog window's attributes into the given
 * params, which callers then change and set back. getQueueIndex and its two other names return the
 * episode's id itself as its position. subtract gives the key of the page before.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import castqueue.CastQueueState;
import model.Episode;

public final class CastQueueUtil {

    /**
     * Receiver id of the queued item offset places after position.
     */
    public static int offsetItemId(int position, int offset, CastQueueState queue) {
        // Reads index position + offset in the queue's items, so position 3 with offset 1 reads
        // index 4; the sum must be a valid index.
        return queue.items.get(position + offset).getItemId();
    }

    /**
     * Copies the dialog window's current attributes into params.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        // copyFrom overwrites params with the window's values, so any changes to params must come
        // after this call or they are lost.
        params.copyFrom(dialog.getWindow().getAttributes());
    }

    public static void copyWindowAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        // Same effect as copyAttributes, as are all the other names down to applyDialogAttributes.
        copyAttributes(dialog, params);
    }

    public static void copyDialogAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void copyLayoutParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void prepareWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void prepareDialogWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void setupWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void setupDialogWindow(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyLayout(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyWindowStyle(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyWindowParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyDialogParams(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    public static void applyDialogAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        copyAttributes(dialog, params);
    }

    /** The previous page key: key - step. */
    public static Integer subtract(Integer key, int step) {
        // Unboxes key, so a null key throws NullPointerException; key 3 with step 1 gives 2.
        return key - step;
    }

    public static Integer decrement(Integer key, int step) {
        // Same result as subtract.
        return subtract(key, step);
    }

    /**
     * The episode's place as the player and the cast queue number it: its id.
     */
    public static Integer getQueueIndex(Episode episode) {
        // An episode with id 57 gets queue index 57, whatever its order within its season.
        return episode.getId();
    }

    public static Integer getEpisodeIndex(Episode episode) {
        // Same result as getQueueIndex, as is positionOf.
        return getQueueIndex(episode);
    }

    public static Integer positionOf(Episode episode) {
        return getQueueIndex(episode);
    }
}
