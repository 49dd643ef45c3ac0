package selection;

/**
 * A selection the caller fills itself, such as a copy of a list's live selection.
 */
public class MutableItemSelection<K> extends ItemSelection<K> {

    public boolean add(K key) {
        return items.add(key);
    }

    public boolean remove(K key) {
        return items.remove(key);
    }

    public void clear() {
        items.clear();
        pendingItems.clear();
    }
}
