/*
 * Maps each mode one to one onto the RxJava strategy of the same name, so callers pass the enum
 * and CreatedFlow reads its strategy.
 */
package flow;

import io.reactivex.rxjava3.core.BackpressureStrategy;

/**
 * What a created flow does with values its subscriber has not asked for yet (RxJava's
 * BackpressureStrategy).
 */
public enum BackpressureMode {
    MISSING(BackpressureStrategy.MISSING),
    ERROR(BackpressureStrategy.ERROR),
    BUFFER(BackpressureStrategy.BUFFER),
    DROP(BackpressureStrategy.DROP),
    LATEST(BackpressureStrategy.LATEST);

    public final BackpressureStrategy strategy;

    BackpressureMode(BackpressureStrategy strategy) {
        this.strategy = strategy;
    }
}
