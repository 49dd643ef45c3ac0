/*
 * Checks SQLiteEventStore, which opens its database on the IO dispatcher, and EventWorker on top
 * of it. openStore adds a first event and waits until it reads back, so every test begins with one
 * stored event. The store returns events newest first, up to a limit, and reports whether
 * removeEvents deleted every id. The worker stores each added event and asks its
 * ConnectionChecker. When online, it empties the store; when offline, it keeps everything.
 */
package com.appodeal.ads.services.stack_analytics.event_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appodeal.ads.services.stack_analytics.ConnectionChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class SQLiteEventStoreTest {

    private static SQLiteEventStore openStore() throws InterruptedException {
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication());
        // The database opens on the IO dispatcher; until then nothing can be read back.
        store.add(new EventData(Collections.singletonMap("k", "first")));
        Await.until(() -> !store.getRequestEvents(10).isEmpty());
        return store;
    }

    @Test
    public void eventsAddedBeforeAndAfterOpenAreReadBackNewestFirstAndRemoved() throws Exception {
        SQLiteEventStore store = openStore();
        store.add(new EventData(Collections.singletonMap("k", "second")));

        List<StoredEvent> events = store.getRequestEvents(10);
        assertEquals(2, events.size());
        // "second" was added last, so it comes first.
        assertEquals("second", events.get(0).getData().toMap().get("k"));
        assertEquals("first", events.get(1).getData().toMap().get("k"));
        // The limit caps the list: 1 gives one event.
        assertEquals(1, store.getRequestEvents(1).size());

        ArrayList<Long> ids = new ArrayList<>();
        for (StoredEvent e : events) ids.add(e.getId());
        ids.add(9999L);
        // One id is unknown, so not every id was deleted.
        assertFalse(store.removeEvents(ids));
        assertEquals(0L, store.size());
        // An empty id list also gives false.
        assertFalse(store.removeEvents(new ArrayList<>()));
    }

    @Test
    public void workerSendsStoredEventsAndEmptiesTheStore() throws Exception {
        SQLiteEventStore store = openStore();
        ConnectionChecker online = () -> true;
        EventWorker worker = new EventWorker(RuntimeEnvironment.getApplication(), store, online,
                "http://events.invalid/", 1, 0, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // With the checker always online, the store empties, taking "first" from openStore along
        // with "third".
        worker.add(new EventData(Collections.singletonMap("k", "third")));
        Await.until(() -> store.size() == 0);
        assertEquals(0L, store.size());
    }

    @Test
    public void offlineWorkerKeepsEvents() throws Exception {
        SQLiteEventStore store = openStore();
        // The pass stores the event first, then asks whether the worker is online, and stops there.
        CountDownLatch asked = new CountDownLatch(1);
        EventWorker worker = new EventWorker(RuntimeEnvironment.getApplication(), store, () -> {
            asked.countDown();
            return false;
        }, "http://events.invalid/", 1, 0, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        worker.add(new EventData(Collections.singletonMap("k", "kept")));
        // The latch makes sure the pass has asked and been told offline before the size is read.
        assertTrue(asked.await(60, TimeUnit.SECONDS));
        // Two events remain: "first" from openStore and "kept".
        assertEquals(2L, store.size());
    }
}
