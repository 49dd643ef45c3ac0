/*
 * Tests CompositeDisposable with a Counting disposable that records how many times dispose reached
 * it. The tests cover add, remove, delete, dispose and clear, and what happens after dispose, when
 * the composite takes no more entries.
 */
package disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CompositeDisposableTest {

    static final class Counting implements Disposable {
        /**
         * A count instead of a flag, so a double dispose shows up as 2.
         */
        int disposed;

        @Override
        public void dispose() {
            disposed++;
        }
    }

    @Test
    public void disposesWhatItHoldsAndRefusesLaterAdds() {
        CompositeDisposable composite = new CompositeDisposable();
        List<Counting> items = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Counting item = new Counting();
            items.add(item);
            assertTrue(composite.add(item));
        }
        // Removing from the middle of probe runs must leave every other entry reachable.
        for (int i = 0; i < 40; i += 3) {
            assertTrue(composite.remove(items.get(i)));
            assertFalse(composite.remove(items.get(i)));
        }
        // Item 1 is taken out with delete, and the loop below still expects it to end with one
        // dispose, the same count as the items that stay in.
        assertTrue(composite.delete(items.get(1)));

        composite.dispose();
        for (int i = 0; i < 40; i++) {
            // Removed items, those with an index divisible by 3, are never disposed; every other
            // item is disposed exactly once.
            assertEquals("item " + i, i % 3 == 0 ? 0 : 1, items.get(i).disposed);
        }

        Counting late = new Counting();
        // After dispose, an add is refused and the item is disposed on the spot instead of being
        // held.
        assertFalse(composite.add(late));
        assertEquals(1, late.disposed);
    }

    @Test
    public void clearDisposesButStaysOpen() {
        CompositeDisposable composite = new CompositeDisposable();
        Counting first = new Counting();
        composite.add(first);
        composite.clear();
        assertEquals(1, first.disposed);
        // Unlike dispose, clear leaves the composite open, so the next add is accepted.
        assertTrue(composite.add(new Counting()));
    }

    @Test
    public void oneFailingDisposableStillLetsTheOthersRun() {
        CompositeDisposable composite = new CompositeDisposable();
        Counting other = new Counting();
        composite.add(() -> {
            throw new IllegalStateException("boom");
        });
        composite.add(other);
        try {
            composite.dispose();
            throw new AssertionError("no exception");
        } catch (IllegalStateException expected) {
            assertEquals("boom", expected.getMessage());
        }
        // dispose rethrows the failure, yet other still ends up disposed, so one throwing entry
        // does not stop the rest.
        assertEquals(1, other.disposed);
    }
}
