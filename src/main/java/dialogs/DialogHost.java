/*
 * Holds one shared constant; the private constructor keeps it from being instantiated.
 */
package dialogs;

/**
 * The screens' dialog host; its constant is read by the dismiss listeners, which act the same for
 * every screen.
 */
public final class DialogHost {
    public static final int classInit = 0;

    private DialogHost() {
    }
}
