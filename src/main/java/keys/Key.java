/*
 * Hands every command to ArchTaskExecutor's main thread executor, so paged results arrive where
 * views may be touched.
 */
package keys;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The main thread, where paged lists report.
 */
public final class Key implements Executor {
    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getMainThreadExecutor().execute(command);
    }
}
