package reactive;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a stream completes (its onComplete step).
 */
public interface StreamCallback extends Action {
}
