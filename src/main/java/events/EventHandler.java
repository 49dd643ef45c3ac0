package events;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes the events a subject emits, one at a time (a dialog's clicks, a setting's changes).
 */
public interface EventHandler<T> extends Consumer<T> {
}
