/*
 * Hands every command to ArchTaskExecutor's io executor, keeping page loads off the main thread.
 */
package keys;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The io threads, where pages load.
 */
public final class KeyRef implements Executor {
    @Override
    public void execute(Runnable command) {
        ArchTaskExecutor.getIOThreadExecutor().execute(command);
    }
}
