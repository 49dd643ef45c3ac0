/*
 * Drives QueueMenuItemListener with a RemoteMediaClient subclass that records queue calls as
 * strings, over the CastQueueState singleton filled with items 11 to 13. It checks where play-next
 * inserts the new item. It also checks that play-now on a detached queue reloads everything with
 * the new item last and opens the expanded controls. Finally it checks which toasts appear.
 */
package app.download3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import castqueue.CastQueueState;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zalmerix.R;
import com.zalmerix.ui.player.cast.ExpandedControlsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QueueMenuItemListenerTest {

    /** Records what would be sent to the receiver. */
    static final class RecordingClient extends RemoteMediaClient {
        /**
         * Entries read "load@startIndex", "insertBefore:itemId" or "append" in call order, so a
         * test can compare the whole sequence at once.
         */
        final List<String> calls = new ArrayList<>();
        MediaQueueItem[] loaded;

        @Override
        public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
            loaded = items;
            calls.add("load@" + startIndex);
        }

        @Override
        public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
            calls.add("insertBefore:" + insertBeforeItemId);
        }

        @Override
        public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
            calls.add("append");
        }
    }

    private Activity app;
    private CastQueueState queue;
    private final RecordingClient client = new RecordingClient();
    private final MediaInfo media = new MediaInfo.Builder("http://localhost/new.mp4")
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setContentType("video/mp4").build();

    @Before
    public void setUp() throws Exception {
        // The menu is shown over a screen, whose context starts the controls.
        app = Robolectric.buildActivity(Activity.class).setup().get();
        // The singleton outlives each test, so its items are cleared and refilled before every
        // test.
        queue = CastQueueState.getInstance(app);
        queue.items.clear();
        for (int id = 11; id <= 13; id++) {
            // Each item is built from JSON, so it carries a fixed item id and a content URL ending
            // in that id.
            queue.items.add(new MediaQueueItem.Builder(new JSONObject("{\"itemId\":" + id
                    + ",\"media\":{\"contentId\":\"http://localhost/" + id + ".mp4\",\"streamType\":\"BUFFERED\"}}")).build());
        }
    }

    @Test
    public void playNextInsertsBeforeTheItemAfterTheCurrentOne() {
        // The queue is attached and item 11 is playing; the item after it is 12, so the new item
        // is inserted before 12.
        queue.detached = false;
        queue.currentItemId = 11;

        boolean handled = new QueueMenuItemListener(app, media, client, 0).onMenuItemClick(new RoboMenuItem(R.id.action_play_next));

        assertTrue(handled);
        assertEquals(List.of("insertBefore:12"), client.calls);
        assertEquals(app.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        // The last item playing: the new one is appended instead.
        queue.currentItemId = 13;
        new QueueMenuItemListener(app, media, client, 0).onMenuItemClick(new RoboMenuItem(R.id.action_play_next));
        assertEquals("append", client.calls.get(1));
    }

    @Test
    public void playNowOnADetachedQueueReloadsItAllAndOpensTheControls() {
        // A detached queue is not updated item by item; the whole queue is loaded again.
        queue.detached = true;

        new QueueMenuItemListener(app, media, client, 1).onMenuItemClick(new RoboMenuItem(R.id.action_play_now));

        // Three existing items plus the new one make four, and start index 3 points at the new
        // item at the end.
        assertEquals(List.of("load@3"), client.calls);
        assertEquals(4, client.loaded.length);
        // The reloaded items carry INVALID_ITEM_ID instead of their ids 11 to 13.
        assertEquals(MediaQueueItem.INVALID_ITEM_ID, client.loaded[0].getItemId());
        assertEquals("http://localhost/new.mp4", client.loaded[3].getMedia().getContentId());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), started.getComponent().getClassName());
        // Play-next is not offered for a detached queue.
        assertTrue(!new QueueMenuItemListener(app, media, client, 1).onMenuItemClick(new RoboMenuItem(R.id.action_play_next)));
        assertNull(ShadowToast.getLatestToast());
    }
}
