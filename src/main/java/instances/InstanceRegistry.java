/*
 * Keeps one ManagedInstance per key from InstanceUtils.resolveKey(null), creating it on first
 * request; the lookup and insert share one lock on the class, so concurrent callers get the same
 * object.
 */
package instances;

import java.util.HashMap;

public final class InstanceRegistry {

  public static final HashMap instances = new HashMap();

  public static ManagedInstance getInstance() {
    ManagedInstance instance;
    synchronized (InstanceRegistry.class) {
      String key = InstanceUtils.resolveKey(null);
      HashMap map = instances;
      instance = (ManagedInstance) map.get(key);
      if (instance == null) {
        instance = new ManagedInstance(key);
        map.put(key, instance);
      }
    }
    return instance;
  }
}
