/*
 * Keeps one executor for whoever reads the field to run work on.
 */
package flow;

import java.util.concurrent.Executor;

/**
 * Where work runs: the executor behind a paging key.
 */
public final class Flow {
    public final Executor executor;

    public Flow(Executor executor) {
        this.executor = executor;
    }
}
