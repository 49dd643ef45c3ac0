/*
 * Wraps PlayerController's toggle so callers ask for a state instead of flipping one; lock and
 * unlock toggle only when the current state differs, which makes repeated calls do nothing.
 */
package unlock;

import player.PlayerController;

/**
 * Locks and unlocks the player's controls. While they are locked, touches on the player show
 * only the unlock button; unlocking brings the controls back and hides that button.
 */
public final class UnlockHelper {
    public final PlayerController controller;

    public UnlockHelper(PlayerController controller) {
        this.controller = controller;
    }

    public boolean isLocked() {
        // A null lock value counts as unlocked, as Boolean.TRUE.equals answers false for it.
        return Boolean.TRUE.equals(controller.controlsLocked.get());
    }

    /** Locks the controls; the unlock button is shown on the next touch. */
    public void lock() {
        if (!isLocked()) {
            controller.toggleLock();
        }
    }

    /** Unlocks the controls; does nothing when they are not locked. */
    public void unlock() {
        if (isLocked()) {
            controller.toggleLock();
        }
    }
}
