/*
 * LiveData observer with two roles chosen by kind. Kind 0 takes a saved DownloadState and seeks to
 * its resume position when it belongs to this media and device, or to the start otherwise. Any
 * other kind takes a MediaItem2 and lists its content states in the items RecyclerView through a
 * new ItemListAdapter stored in player.bottomSheetView.
 */
package app.player.ads;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.player.ads2.ItemListAdapter;
import app.ui.AppUtils;
import content.ContentState;
import player.PlayerController;
import prefs.SessionManager;
import download.DownloadState;
import serie.MediaItem2;

public final class PlayerLiveDataObserver implements Observer {
    public final int kind;
    public final EasyPlexMainPlayer player;

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        EasyPlexMainPlayer player = this.player;
        switch (kind) {
            case 0: {
                DownloadState state = (DownloadState) obj;

                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.getClass();
                // A null state leaves the playback position untouched.
                if (state != null) {
                    if (state.getMediaId() != null) {
                        // Resuming requires both the media key match and the device id equal to
                        // the state's profile id.
                        if (state.getMediaId().equals(((PlayerController) player.getController()).getMediaKey()) && AppUtils.getDeviceId(player).equals(state.getProfileId())) {
                            // E.g. a saved position of 90000 seeks to 90000 ms, while -1 restarts
                            // from 0.
                            if (state.getPosition().intValue() < 0) {
                                player.exoPlayer.seekTo(0L);
                            } else {
                                player.exoPlayer.seekTo((long) state.getPosition().intValue());
                            }
                        } else {
                            player.exoPlayer.seekTo(0L);
                        }
                    } else {
                        player.exoPlayer.seekTo(0L);
                    }
                }
                break;
            }
            default: {
                MediaItem2 item = (MediaItem2) obj;

                int unsetValue = EasyPlexMainPlayer.UNSET_VALUE;
                player.binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(player));
                player.binding.itemsRecyclerView.setHasFixedSize(true);
                ItemListAdapter adapter = new ItemListAdapter();
                player.bottomSheetView = adapter;
                List<ContentState> list = item.getContentStates();
                EasyPlexMainPlayer host = player.selfPlayer;
                SessionManager sessionManager = player.sessionManager;
                adapter.items = list;
                adapter.settings = sessionManager;
                adapter.context = player;
                adapter.notifyDataSetChanged();
                // host is set after notifyDataSetChanged but before setAdapter, so it is present
                // when the RecyclerView first binds rows.
                adapter.host = host;
                player.binding.itemsRecyclerView.setAdapter(player.bottomSheetView);
                break;
            }
        }
    }

    public PlayerLiveDataObserver(EasyPlexMainPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }
}
