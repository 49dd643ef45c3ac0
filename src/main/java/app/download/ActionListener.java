/*
 * Handles two callbacks in one class: a Cast popup-menu handler that puts a MediaInfo into the
 * remote queue, and a rewarded-ad handler that starts playback once the reward is earned. The
 * constructor only stores four values. onMenuItemClick reads the three objects as activity, media
 * and client, while onUserEarnedReward reads them as holder, key and item. The cast path reads
 * CastQueueState to choose between reloading, inserting and appending, then may open the expanded
 * controls and show a toast. The reward path switches on kind and then on the key string.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import app.ads.SourceListRenderer;
import app.search.ui.MovieListRenderer;
import app.search.ui.PlayerChooserClickListener;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.listeners.CastQueueUtil;

import castqueue.CastQueueState;
import app.playback.CastQueueBuilder;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zalmerix.R;
import com.zalmerix.ui.player.cast.ExpandedControlsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import content.ContentState;
import serie.MediaItem2;

/**
 * The three fields change meaning by use. For menu clicks they hold the activity, MediaInfo and
 * RemoteMediaClient. For rewards they hold a holder, a key string and a MediaItem2, and kind
 * selects the holder type.
 */
public final class ActionListener implements PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener {
    public final Object activity;
    public final Object mediaInfo;
    public final Object mediaClient;

    /**
     * Only onUserEarnedReward reads this: 1 picks the source-list holder and any other value the
     * movie-list holder. onMenuItemClick ignores it.
     */
    public final int kind;

    public ActionListener(int kind, Object activity, Object mediaInfo, Object mediaClient) {
        this.kind = kind;
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.mediaClient = mediaClient;
    }

    /**
     * Returns true when the click is handled. While the queue is detached and non-empty, play next
     * returns false. An unknown menu id returns false only when the queue is non-empty.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context = (StreamingetailsActivity) activity;
        MediaInfo info = (MediaInfo) mediaInfo;
        RemoteMediaClient client = (RemoteMediaClient) mediaClient;
        String message = null;

        CastQueueState queue = CastQueueState.getInstance(context);
        // Each click wraps the media in a single queue item that autoplays, with a preload time of
        // 2 seconds.
        MediaQueueItem item = new MediaQueueItem.Builder(info)
                .setAutoplay(true)
                .setPreloadTime(2)
                .build();

        MediaQueueItem[] items = new MediaQueueItem[]{item};

        // A detached queue with items is rebuilt with queueLoad from CastQueueBuilder.append of
        // the stored items and the new item. The start index equals the old count, for example 3
        // when three items were stored. Play now and add to queue both take this path.
        if (queue.detached && queue.getCount() > 0) {
            if (menuItem.getItemId() == R.id.action_play_now || menuItem.getItemId() == R.id.action_add_to_queue) {
                client.queueLoad(CastQueueBuilder.append(queue.items, item), queue.getCount(), 0, null);
            } else {
                return false;
            }
        } else if (queue.getCount() == 0) {
            // An empty queue just loads the single item at index 0. Any menu id reaches this
            // branch, none of them sets a toast message, and the method returns true.
            client.queueLoad(items, 0, 0, null);
        } else {
            // The id from getCurrentItemId goes to queueInsertAndPlayItem, which inserts the new
            // item before that id and plays it at once.
            int currentPos = queue.getCurrentItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                client.queueInsertAndPlayItem(item, currentPos, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                // Play next turns the id into a position. At the last position there is no
                // following item to insert before, so the item is appended. Otherwise it is
                // inserted before the id that CastQueueUtil.offsetItemId gives for one step ahead.
                currentPos = queue.getPositionByItemId(currentPos);
                if (currentPos == queue.getCount() - 1) {
                    client.queueAppendItem(item, null);
                } else {
                    client.queueInsertItems(items, CastQueueUtil.offsetItemId(currentPos, 1, queue), null);
                }
                message = context.getString(R.string.queue_item_added_to_play_next);
            } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                client.queueAppendItem(item, null);
                message = context.getString(R.string.queue_item_added_to_queue);
            } else {
                return false;
            }
        }

        // Play now opens the expanded controls from every branch that reaches here, including the
        // detached reload and the empty-queue load.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(intent);
        }

        // Only play next and add to queue in the attached, non-empty branch set a message, so the
        // other paths show no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return true;

    }

    /**
     * Runs when the rewarded ad grants its reward and starts the content the ad was unlocking. The
     * RewardItem itself is never read.
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (kind) {
            case 1: {
                SourceListRenderer.SourceListHolder holder = (SourceListRenderer.SourceListHolder) this.activity;
                String key = (String) this.mediaInfo;
                MediaItem2 item = (MediaItem2) this.mediaClient;

                // A key outside these four throws IllegalStateException. A null key would throw
                // NullPointerException from the string switch.
                switch (key) {
                    case "anime": {
                        holder.playAnime(item);
                        break;
                    }
                    case "serie": {
                        holder.playSerie(item);
                        break;
                    }
                    case "movie": {
                        holder.playMovie(item);
                        break;
                    }
                    case "streaming": {
                        holder.playStream(item);
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unexpected value: " + key);
                }
                break;
            }
            default: {
                final MovieListRenderer.MovieListHolder holder = (MovieListRenderer.MovieListHolder) this.activity;
                String key = (String) this.mediaInfo;
                final MediaItem2 item = (MediaItem2) this.mediaClient;
                // Here the key is a digit: 0 is movie, 1 is serie and 2 is anime. Any other value
                // resolves a stream from the item itself.
                switch (key) {
                    case "0": {
                        holder.playMovie(item);
                        break;
                    }
                    case "1": {
                        holder.playSerie(item);
                        break;
                    }
                    case "2": {
                        holder.playAnime(item);
                        break;
                    }
                    default: {
                        // session may be null. When it is non-null and connected, both branches
                        // below send playback to casting.
                        Session session = androidx.datastore.preferences.protobuf.e_2.b(holder.renderer.context);
                        // With multiServers set to 1, playback uses the item's videos list. A null
                        // or empty list ends in the no-stream dialog.
                        if (holder.renderer.settings.getSettings().getMultiServers() == 1) {
                            if (item.getVideos() != null && !item.getVideos().isEmpty()) {
                                if (holder.renderer.settings.getSettings().getQualityDialog() == 1) {
                                    // Each label joins server and quality with " - ", so server S1
                                    // at 720p gives "S1 - 720p". PlayerChooserClickListener
                                    // handles the tapped entry.
                                    String[] labels = new String[item.getVideos().size()];

                                    for (int i = 0; i < item.getVideos().size(); i++) {
                                        labels[i] = ((ContentState) item.getVideos().get(i)).getServer() + " - " + ((ContentState) item.getVideos().get(i)).getQuality();
                                    }

                                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(holder.renderer.context, R.style.MyAlertDialogTheme);
                                    dialogBuilder.setTitle(holder.renderer.context.getString(R.string.select_qualities));
                                    dialogBuilder.setCancelable(true);
                                    dialogBuilder.setItems(labels, new PlayerChooserClickListener(holder, item, session, 0));
                                    dialogBuilder.show();
                                    return;
                                }

                                // Without the quality dialog only the first video is used, checked
                                // in a fixed order: an embed opens in the embed view, then
                                // casting, then the player-chooser setting, and last the default
                                // player.
                                if (((ContentState) item.getVideos().get(0)).getEmbed() == 1) {
                                    String link = ((ContentState) item.getVideos().get(0)).getLink();
                                    holder.openEmbed(link);
                                    return;
                                }

                                if (session != null && session.isConnected()) {
                                    String link = ((ContentState) item.getVideos().get(0)).getLink();
                                    holder.startCasting(item, link);
                                    return;
                                }

                                if (holder.renderer.settings.getSettings().getPlayerChooser() == 1) {
                                    String link = ((ContentState) item.getVideos().get(0)).getLink();
                                    holder.playWithChooser(((ContentState) item.getVideos().get(0)).getLinkType(), item, (ContentState) item.getVideos().get(0), link);
                                    return;
                                }

                                AppUtils.startPlayer(holder.renderer.context, item, ((ContentState) item.getVideos().get(0)).getLink(), ((ContentState) item.getVideos().get(0)).getLinkType(),
                                        (ContentState) item.getVideos().get(0));
                                return;
                            }

                            DialogHelper.showNoStreamDialog(holder.renderer.context);
                            return;
                        }

                        // Single-link items follow the same order using the item's own link, embed
                        // flag and link type. No ContentState exists here, so null is passed in
                        // its place.
                        if (item.getLink() != null && !item.getLink().isEmpty()) {
                            if (item.getEmbed() == 1) {
                                String link = item.getLink();
                                holder.openEmbed(link);
                                return;
                            }

                            if (session != null && session.isConnected()) {
                                String link = item.getLink();
                                holder.startCasting(item, link);
                                return;
                            }

                            if (holder.renderer.settings.getSettings().getPlayerChooser() == 1) {
                                String link = item.getLink();
                                holder.playWithChooser(item.getLinkType(), item, null, link);
                                return;
                            }

                            String link = item.getLink();
                            int linkType = item.getLinkType();
                            AppUtils.startPlayer(holder.renderer.context, item, link, linkType, null);
                            return;
                        }

                        // Reached when multiServers is not 1 and the item has no non-empty link.
                        DialogHelper.showNoStreamDialog(holder.renderer.context);
                    }
                }

                return;
            }
        }

        return;
    }
}
