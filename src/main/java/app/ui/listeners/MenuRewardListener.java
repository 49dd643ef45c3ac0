/*
 * Serves three callbacks: a popup menu handler that adds a cast item to the remote queue, a
 * rewarded-ad callback that starts playback, and a session hook for an error-reporting event. The
 * constructor's type and the three Object fields decide what each callback casts them to. The four
 * menu branches differ only in the holder that supplies the Context. Each branch wraps the
 * MediaInfo in an autoplaying queue item, then loads, inserts or appends it on the
 * RemoteMediaClient depending on CastQueueState. It opens the expanded controls for play-now,
 * toasts a confirmation, and returns false for menu ids it does not handle.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.player.cast.ExpandedControlsActivity;

import io.sentry.t2_2;
import io.sentry.u2_2;

import java.util.ArrayList;
import java.util.Map;

import castqueue.CastQueueState;
import app.playback.CastQueueBuilder;
import app.ads.DownloadActions;
import app.ads.PlaybackActions;
import serie.CastMediaRequest;
import serie.MediaItem2;
import app.search.ui.MovieListRenderer;

public final class MenuRewardListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, OnUserEarnedRewardListener {
    /**
     * What the Object fields hold depends on the entry point. For menu clicks target is a holder,
     * payload a MediaInfo and extra a RemoteMediaClient. For the reward, target is the activity,
     * payload a CastMediaRequest and extra a MediaItem2. onSession reads them as client, event and
     * hint.
     */
    public final Object payload;
    public final Object extra;
    public final int type;
    public final Object target;

    public MenuRewardListener(int type, Object target, Object payload, Object extra) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // str stays null on every play-now path and every queueLoad path. The isEmpty check at the
        // end relies on that, so those paths show no toast.
        String str = null;
        int type = this.type;
        final boolean handled = true;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        // Type 0, or any value other than 1 to 3, takes the default branch, which expects a
        // MovieListHolder target.
        switch (type) {
            case 1: {
                EpisodeAdapterOwner.EpisodeHolder episodeHolder = (EpisodeAdapterOwner.EpisodeHolder) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                EpisodeAdapterOwner owner = episodeHolder.outer;
                CastQueueState queueState = CastQueueState.getInstance(owner.context);
                // A preload time of 2.0 seconds lets the receiver start loading this item two
                // seconds before the previous one ends, and autoplay makes it start by itself.
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                boolean detached = queueState.detached;
                Context context = owner.context;
                // With a detached, non-empty queue, play-next is rejected here. Both play-now and
                // add-to-queue reload the whole queue from CastQueueBuilder with the start index
                // set to the old size, e.g. a 3-item queue starts at index 3.
                if (detached && queueState.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(queueState.items, build), queueState.getCount(), 0, null);
                } else if (queueState.getCount() == 0) {
                    // With an empty queue the new item becomes the whole queue at index 0. This
                    // happens for any menu id, including ids the other branches reject.
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    // getCurrentItemId returns an item id, and queueInsertAndPlayItem takes it as
                    // the id to insert before, so play-now places the item just ahead of the
                    // current one and jumps to it.
                    int currentIndex = queueState.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(build, currentIndex, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        // The current item id is turned into its position. For example, position 4
                        // in a 5-item queue equals count - 1, so the item is simply appended.
                        int nextIndex = queueState.getPositionByItemId(currentIndex);
                        if (nextIndex == queueState.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            // The Cast insert call takes the id of the item to insert before, and
                            // that id comes from CastQueueUtil.offsetItemId.
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(nextIndex, 1, queueState), null);
                        }
                        str = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(build, null);
                        str = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                // This runs after every branch that did not return false, so play-now opens the
                // expanded cast controls whether the queue was empty, detached or active.
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, (Class<?>) ExpandedControlsActivity.class));
                }
                // Only play-next and add-to-queue on an attached, non-empty queue set a message.
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
                return handled;
            }
            case 2: {
                // Same flow as type 1, with the context taken from the DownloadActions that owns
                // the handler.
                DownloadActions.DownloadActionHandler downloadActionHandler = (DownloadActions.DownloadActionHandler) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                DownloadActions downloadActions = downloadActionHandler.outer;
                CastQueueState queueState = CastQueueState.getInstance(downloadActions.context);
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                if (queueState.detached && queueState.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(queueState.items, build), queueState.getCount(), 0, null);
                } else if (queueState.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int currentIndex = queueState.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(build, currentIndex, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueState.getPositionByItemId(currentIndex);
                        if (nextIndex == queueState.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(nextIndex, 1, queueState), null);
                        }
                        str = downloadActions.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(build, null);
                        str = downloadActions.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(downloadActions.context, (Class<?>) ExpandedControlsActivity.class);
                    downloadActions.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(downloadActions.context, str, Toast.LENGTH_SHORT).show();
                }
                return handled;
            }
            case 3: {
                // Same flow as type 1, with the context taken from the PlaybackActions that owns
                // the handler.
                PlaybackActions.PlaybackActionHandler playbackActionHandler = (PlaybackActions.PlaybackActionHandler) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                PlaybackActions playbackActions = playbackActionHandler.outer;
                CastQueueState queueState = CastQueueState.getInstance(playbackActions.context);
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                boolean detached = queueState.detached;
                Context context = playbackActions.context;
                if (detached && queueState.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(queueState.items, build), queueState.getCount(), 0, null);
                } else if (queueState.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int currentIndex = queueState.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(build, currentIndex, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueState.getPositionByItemId(currentIndex);
                        if (nextIndex == queueState.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(nextIndex, 1, queueState), null);
                        }
                        str = context.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(build, null);
                        str = context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    context.startActivity(new Intent(context, (Class<?>) ExpandedControlsActivity.class));
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                }
                return handled;
            }
            default: {
                // Same flow as type 1, with the context taken from the MovieListRenderer that owns
                // the holder.
                MovieListRenderer.MovieListHolder movieListHolder = (MovieListRenderer.MovieListHolder) target;
                MediaInfo mediaInfo = (MediaInfo) payload;
                RemoteMediaClient remoteMediaClient = (RemoteMediaClient) extra;
                MovieListRenderer movieListRenderer = movieListHolder.outer;
                CastQueueState queueState = CastQueueState.getInstance(movieListRenderer.context);
                MediaQueueItem build = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
                MediaQueueItem[] mediaQueueItemArr = {build};
                if (queueState.detached && queueState.getCount() > 0) {
                    if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                        return false;
                    }
                    remoteMediaClient.queueLoad(CastQueueBuilder.append(queueState.items, build), queueState.getCount(), 0, null);
                } else if (queueState.getCount() == 0) {
                    remoteMediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
                } else {
                    int currentIndex = queueState.getCurrentItemId();
                    if (menuItem.getItemId() == R.id.action_play_now) {
                        remoteMediaClient.queueInsertAndPlayItem(build, currentIndex, null);
                    } else if (menuItem.getItemId() == R.id.action_play_next) {
                        int nextIndex = queueState.getPositionByItemId(currentIndex);
                        if (nextIndex == queueState.getCount() - 1) {
                            remoteMediaClient.queueAppendItem(build, null);
                        } else {
                            remoteMediaClient.queueInsertItems(mediaQueueItemArr, CastQueueUtil.offsetItemId(nextIndex, 1, queueState), null);
                        }
                        str = movieListRenderer.context.getString(R.string.queue_item_added_to_play_next);
                    } else if (menuItem.getItemId() == R.id.action_add_to_queue) {
                        remoteMediaClient.queueAppendItem(build, null);
                        str = movieListRenderer.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return false;
                    }
                }
                if (menuItem.getItemId() == R.id.action_play_now) {
                    Intent intent = new Intent(movieListRenderer.context, (Class<?>) ExpandedControlsActivity.class);
                    movieListRenderer.context.startActivity(intent);
                }
                if (!TextUtils.isEmpty(str)) {
                    Toast.makeText(movieListRenderer.context, str, Toast.LENGTH_SHORT).show();
                }
                return handled;
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // rewardItem is ignored. The fields are cast to the activity, a CastMediaRequest and a
        // MediaItem2, so the listener must have been built with those types in that order.
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
        int init = AnimeDetailsActivity.classInit;
        animeDetailsActivity.startPlayback((CastMediaRequest) this.payload, (MediaItem2) this.extra);
    }

    /**
     * Updates the given session's state from the event and hint held by this listener.
     */
    public final void onSession(u2_2 session) {
        // The client is used only to log when no session is given.
        io.sentry.u1_2 client = (io.sentry.u1_2) this.target;
        io.sentry.j2_2 event = (io.sentry.j2_2) this.payload;
        io.sentry.q_2 hint = (io.sentry.q_2) this.extra;
        boolean errored = false;
        if (session != null) {
            // The state becomes Crashed only if some entry in the event's list has a non-null
            // nested flag equal to false. Entries with null details or a null flag are skipped,
            // and the scan stops at the first match.
            t2_2 values = event.v;
            boolean crashed = false;
            if (values != null) {
                for (io.sentry.protocol.o_2 value : (ArrayList<io.sentry.protocol.o_2>) values.a) {
                    io.sentry.protocol.h_2 details = value.h;
                    if (details != null) {
                        Boolean flag = details.f;
                        if (flag != null && !flag) {
                            crashed = true;
                            break;
                        }
                    }
                }
            }
            String userAgent = null;
            u2_2.b_2 state;
            if (crashed) {
                state = u2_2.b_2.Crashed;
            } else {
                state = null;
            }
            // errored is true when the state is Crashed, or otherwise when the list is present and
            // non-empty. For example, two entries with no false flag give a null state and errored
            // true.
            if (u2_2.b_2.Crashed != state) {
                t2_2 currentValues = event.v;
                if (currentValues != null && !currentValues.a.isEmpty()) {
                    errored = true;
                }
            } else {
                errored = true;
            }
            io.sentry.protocol.k_2 request = event.f;
            if (request != null) {
                Map<String, String> headers = request.h;
                // The user agent is looked up only under the exact lowercase key "user-agent"; any
                // other spelling leaves it null.
                if (headers != null && headers.containsKey("user-agent")) {
                    userAgent = event.f.h.get("user-agent");
                }
            }
            // The second call on the session runs only when the first call returns true and the
            // object taken from the hint is an instance of the hints class c_2.
            if (session.c(state, userAgent, errored) && io.sentry.hints.c_2.class.isInstance(io.sentry.util.c_2.b(hint))) {
                session.b(io.sentry.g_2.a());
            }
        } else {
            // With no session, nothing is updated and an INFO message is logged through the
            // client's logger.
            client.a.getLogger().c(io.sentry.n2_2.INFO, "Session is null on scope.withSession");
        }
    }
}
