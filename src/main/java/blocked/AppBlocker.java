package blocked;

/**
 * Provided by di/MiscProvider; its checks come with the screens that use them.
 */
public final class AppBlocker {
}
