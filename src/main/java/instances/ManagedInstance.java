/*
 * Per-key state: two atomic flags that other code sets and reads without locking, plus a refresh
 * count and time. The count and time change only inside the synchronized refresh, so they move
 * together.
 */
package instances;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The one instance kept per key by InstanceRegistry. source is true while its data source is
 * suspended; pending marks a reset that is scheduled but has not run yet.
 */
public final class ManagedInstance {

  public final String key;

  public final AtomicBoolean source = new AtomicBoolean(false);

  public final AtomicBoolean pending = new AtomicBoolean(false);

  public int refreshCount;

  public long lastRefresh;

  public ManagedInstance(String key) {
    this.key = key;
  }

  /**
   * Counts the refresh and stamps its time; a forced refresh also clears a pending reset.
   */
  public synchronized void refresh(boolean force) {
    if (force) {
      pending.set(false);
    }
    refreshCount++;
    // Wall-clock milliseconds, so the value jumps if the device clock is changed.
    lastRefresh = System.currentTimeMillis();
  }
}
