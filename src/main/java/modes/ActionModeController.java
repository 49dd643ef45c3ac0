/*
 * Wraps one ActionMode. finish ends it through ActionMode.finish, and mode stays public for
 * callers that need the mode itself.
 */
package modes;

import androidx.appcompat.view.ActionMode;

/**
 * A list's selection mode while it is on: the toolbar action mode it shows, ended when the
 * selected items have been dealt with.
 */
public class ActionModeController {
    public final ActionMode mode;

    public ActionModeController(ActionMode mode) {
        this.mode = mode;
    }

    public void finish() {
        mode.finish();
    }
}
