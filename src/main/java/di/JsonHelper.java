package di;

/**
 * Provided by di/MiscProvider; its members come with the screens that use them.
 */
public final class JsonHelper {
}
