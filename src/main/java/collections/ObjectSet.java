/*
 * Hash set over a power-of-two array in which null marks an empty slot. add probes forward from a
 * value's home slot and grows the table through rehash. removeAt closes the gap it leaves so later
 * lookups still find every value.
 */
package collections;

/**
 * An open-addressing hash set with linear probing: each value sits at its Fibonacci-hashed slot or
 * the next free one after it. The table doubles once it is three quarters full.
 */
public final class ObjectSet<T> {
    /**
     * Always the table length minus one, so hash & mask gives a slot index.
     */
    public int mask;
    public int size;
    /**
     * Threshold on size: three quarters of the table length, 12 for the initial 16.
     */
    public int maxSize;
    public Object[] values;

    public ObjectSet() {
        this.mask = 15;
        this.maxSize = 12;
        this.values = new Object[16];
    }

    public static int mix(int x) {
        // Multiplies to spread the bits, then folds the high half into the low half, since the
        // mask keeps only the low bits.
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    /**
     * value must not be null, because its hashCode is called and null stands for an empty slot.
     */
    public boolean add(T value) {
        Object[] arr = values;
        int m = mask;
        int pos = mix(value.hashCode()) & m;
        Object curr = arr[pos];
        // Walks the run of occupied slots, wrapping at the end through the mask. An equal value
        // already present makes add return false and leaves the table unchanged.
        while (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            pos = (pos + 1) & m;
            curr = arr[pos];
        }
        arr[pos] = value;
        // Example: the 12th add into a 16-slot table reaches maxSize, so the table becomes 32
        // slots with a threshold of 24.
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    /**
     * Empties slot index and moves later entries of the same probe run back, so every remaining
     * value stays reachable from its own slot.
     */
    public boolean removeAt(int index, int m, Object[] arr) {
        // index must hold a value and m and arr must be the current table. size drops at once.
        size--;
        while (true) {
            int last = index;
            index = (last + 1) & m;
            Object curr;
            while (true) {
                curr = arr[index];
                if (curr == null) {
                    arr[last] = null;
                    return true;
                }
                int slot = mix(curr.hashCode()) & m;
                // Checks whether the entry's home slot lies outside the cyclic range (last,
                // index]; if it does, the entry can move into the hole. Example, mask 15: hole 3,
                // entry at 4 with home 3 moves, and 4 becomes the hole. An entry with home 4
                // stays, and the scan goes on to 5.
                if (last <= index ? (last >= slot || slot > index) : (last >= slot && slot > index)) {
                    break;
                }
                index = (index + 1) & m;
            }
            arr[last] = curr;
        }
    }

    public void rehash() {
        Object[] old = values;
        // Doubling keeps the length a power of two, so the new mask stays all ones in its low
        // bits.
        int capacity = old.length << 1;
        int m = capacity - 1;
        Object[] arr = new Object[capacity];
        for (Object value : old) {
            if (value != null) {
                int pos = mix(value.hashCode()) & m;
                // No equals check is needed here, because the old table held no duplicates.
                while (arr[pos] != null) {
                    pos = (pos + 1) & m;
                }
                arr[pos] = value;
            }
        }
        mask = m;
        // Example: capacity 32 gives a threshold of 24.
        maxSize = (int) (capacity * 0.75f);
        values = arr;
    }
}
