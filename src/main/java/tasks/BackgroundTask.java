package tasks;

import io.reactivex.rxjava3.functions.Action;

/**
 * Work run off the main thread, such as a database write.
 */
public interface BackgroundTask extends Action {
}
