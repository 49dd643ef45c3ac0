/*
 * Helpers for instance keys and flags: resolveKey maps a null or empty name to DEFAULT_KEY, and
 * isSuspended reads a flag's current value.
 */
package instances;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InstanceUtils {

  public static final String DEFAULT_KEY = "[DEFAULT]";

  /**
   * A null or empty name stands for the default instance.
   */
  public static String resolveKey(String name) {
    // e.g. null and "" both give "[DEFAULT]", "main" stays "main", and a blank " " is kept as
    // written.
    return name == null || name.isEmpty() ? DEFAULT_KEY : name;
  }

  public static boolean isSuspended(AtomicBoolean source) {
    return source.get();
  }
}
