package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import castqueue.CastQueueState;

public final class CastQueueUtil {

    /**
     * Receiver id of the queued item offset places after position.
     */
    public static int offsetItemId(int position, int offset, CastQueueState queue) {
        return queue.items.get(position + offset).getItemId();
    }

    /**
     * Copies the dialog window's current attributes into params.
     */
    public static void copyAttributes(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
