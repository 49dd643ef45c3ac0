/*
 * LiveData observer with three behaviours on EasyPlexMainPlayer, picked at construction by
 * switchingField. Value 0 takes a MediaItem2 and lists its download servers in serverList. Value 1
 * takes a DownloadState and seeks the ExoPlayer to a saved position. Any other value takes a
 * ContentState and lists its children in mediaList. The list branches build a new adapter on each
 * emission, store it on the player, and attach it once it is filled and wired.
 */
package app.player.ads;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.player.ads2.MediaListAdapter;
import app.player.ads2.ServerListAdapter;
import content.ContentState;
import download.DownloadState;
import player.PlayerController;
import prefs.SessionManager;
import serie.MediaItem2;
import app.remote.model.DownloadServer;
import app.ui.AppUtils;

public final class PlayerStateObserver implements Observer {

    public final int switchingField;
    public final EasyPlexMainPlayer player;
    public PlayerStateObserver(EasyPlexMainPlayer easyPlexMainPlayer,int i) {
        this.switchingField = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switchingField) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                MediaItem2 mediaItem = (MediaItem2) obj;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                List<DownloadServer> servers = mediaItem.getDownloadServers();
                easyPlexMainPlayer.binding.serverList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                // setHasFixedSize(true) means the RecyclerView's size does not depend on its
                // items, so item changes skip a remeasure.
                easyPlexMainPlayer.binding.serverList.setHasFixedSize(true);
                ServerListAdapter serverListAdapter = new ServerListAdapter();
                easyPlexMainPlayer.serverListAdapter = serverListAdapter;
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer.mainPlayer;
                serverListAdapter.items = servers;
                // With no RecyclerView attached yet, this notify reaches no view. Rows bind after
                // setAdapter, once mainPlayer and context are set.
                serverListAdapter.notifyDataSetChanged();
                serverListAdapter.mainPlayer = mainPlayer;
                serverListAdapter.context = easyPlexMainPlayer;
                easyPlexMainPlayer.binding.serverList.setAdapter(easyPlexMainPlayer.serverListAdapter);
                return;
            }
            case 1: {
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                DownloadState state = (DownloadState) obj;
                int i2 = EasyPlexMainPlayer.UNSET_VALUE;
                // A null state is ignored and the playback position stays as it is; a state
                // without a media id restarts from 0.
                if (state != null) {
                    if (state.getMediaId() != null) {
                        // The saved position is used only when it belongs to the media now playing
                        // and its owner key equals this device's id; anything else restarts from
                        // 0.
                        if (state.getMediaId().equals(((PlayerController) easyPlexMainPlayer2.getPlayerController()).getCurrentMediaId())
                                && AppUtils.getDeviceId(easyPlexMainPlayer2).equals(state.getOwnerKey())) {
                            // A negative saved position is clamped to 0. For example, a position
                            // of 45000 seeks to 45000 milliseconds, while -1 seeks to 0.
                            if (state.getPosition().intValue() < 0) {
                                easyPlexMainPlayer2.exoPlayer.seekTo(0L);
                            } else {
                                easyPlexMainPlayer2.exoPlayer.seekTo(state.getPosition().intValue());
                            }
                        } else {
                            easyPlexMainPlayer2.exoPlayer.seekTo(0L);
                        }
                    } else {
                        easyPlexMainPlayer2.exoPlayer.seekTo(0L);
                    }
                }
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer3 = this.player;
                ContentState contentState = (ContentState) obj;
                int i3 = EasyPlexMainPlayer.UNSET_VALUE;
                List<ContentState> items = contentState.getChildren();
                easyPlexMainPlayer3.binding.mediaList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer3));
                easyPlexMainPlayer3.binding.mediaList.setHasFixedSize(true);
                MediaListAdapter mediaListAdapter = new MediaListAdapter();
                easyPlexMainPlayer3.mediaListAdapter = mediaListAdapter;
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer3.mainPlayer;
                SessionManager sessionManager = easyPlexMainPlayer3.sessionManager;
                // Besides items and context, the media adapter also receives the player's session
                // manager before it is attached.
                mediaListAdapter.items = items;
                mediaListAdapter.context = easyPlexMainPlayer3;
                mediaListAdapter.sessionManager = sessionManager;
                mediaListAdapter.notifyDataSetChanged();
                mediaListAdapter.mainPlayer = mainPlayer;
                easyPlexMainPlayer3.binding.mediaList.setAdapter(easyPlexMainPlayer3.mediaListAdapter);
                return;
            }
        }
    }
}
