/*
 * Keeps two insertion-ordered sets of keys; duplicates collapse, and iteration walks only items,
 * so a key still in pendingItems is skipped.
 */
package selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The keys a list's selection holds: those selected for good, and those a drag is still adding.
 * Iterating gives the selected keys.
 */
public class ItemSelection<K> implements Iterable<K> {
    public final Set<K> items = new LinkedHashSet<>();
    public final Set<K> pendingItems = new LinkedHashSet<>();

    @Override
    public Iterator<K> iterator() {
        return items.iterator();
    }
}
