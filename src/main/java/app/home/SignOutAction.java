/*
 * Holds only the home fragment, for the listener that performs the sign-out; it has no behaviour
 * of its own.
 */
package app.home;

/**
 * The drawer's sign-out, as ClickActionListener's action 5 receives it: the home screen whose
 * stores it clears before going back to the splash screen.
 */
public final class SignOutAction {
    public final AppConstants fragment;

    public SignOutAction(AppConstants fragment) {
        this.fragment = fragment;
    }
}
