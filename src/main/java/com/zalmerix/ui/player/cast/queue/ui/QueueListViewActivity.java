/*
 * Lists the Cast queue as CastQueueState holds it: onCreate reads the shared instance once, turns
 * each queue item into one title line and hands the lines to a plain ArrayAdapter, so the list
 * does not follow queue changes while the screen is open.
 */
package com.zalmerix.ui.player.cast.queue.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import castqueue.CastQueueState;

/**
 * The Cast queue (the details menu's Queue): the titles of the app's copy of the queue, the one
 * playing marked; a message while it is empty.
 */
public class QueueListViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue_list);
        setTitle(R.string.action_show_queue);
        CastQueueState queue = CastQueueState.getInstance(this);
        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : queue.items) {
            // An item without media, without metadata or without a title still gets a line, an
            // empty one, so there is always one row per queue item.
            String title = item.getMedia() == null || item.getMedia().getMetadata() == null ? null
                    : item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE);
            titles.add((item.getItemId() == queue.getCurrentItemId() ? "\u25B6 " : "") + (title == null ? "" : title));
        }
        ListView list = findViewById(R.id.queue_list);
        list.setEmptyView(findViewById(R.id.queue_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }
}
