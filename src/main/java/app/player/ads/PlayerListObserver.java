/*
 * LiveData observer that fills one of EasyPlexMainPlayer's two RecyclerViews, chosen at
 * construction. With switchingField 0 it takes an EpisodeSource and lists its download servers in
 * serverList. Any other value takes a ContentState and lists its children in mediaList. Each
 * emission builds a fresh adapter, stores it on the player in place of the previous one, wires it
 * to the player and attaches it, so the list always shows the latest value.
 */
package app.player.ads;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.player.ads2.MediaListAdapter;
import app.player.ads2.ServerListAdapter;
import content.ContentState;
import model.EpisodeSource;
import prefs.SessionManager;
import app.remote.model.DownloadServer;

public final class PlayerListObserver implements Observer {

    public final int switchingField;
    public final EasyPlexMainPlayer player;
    public PlayerListObserver(EasyPlexMainPlayer easyPlexMainPlayer,int i) {
        this.switchingField = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.switchingField) {
            case 0: {
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                EpisodeSource episodeSource = (EpisodeSource) obj;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                List<DownloadServer> servers = episodeSource.getDownloadServers();
                // The layout manager and fixed size are set again on every emission.
                // setHasFixedSize tells the RecyclerView that its own size does not depend on the
                // adapter's contents, so it can skip remeasuring when items change.
                easyPlexMainPlayer.binding.serverList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.serverList.setHasFixedSize(true);
                ServerListAdapter serverListAdapter = new ServerListAdapter();
                easyPlexMainPlayer.serverListAdapter = serverListAdapter;
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer.mainPlayer;
                serverListAdapter.items = servers;
                // The adapter has no RecyclerView yet, so this notify reaches no view. Rows are
                // bound only after setAdapter below, by which time mainPlayer and context are also
                // set.
                serverListAdapter.notifyDataSetChanged();
                serverListAdapter.mainPlayer = mainPlayer;
                serverListAdapter.context = easyPlexMainPlayer;
                easyPlexMainPlayer.binding.serverList.setAdapter(easyPlexMainPlayer.serverListAdapter);
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                ContentState contentState = (ContentState) obj;
                int i2 = EasyPlexMainPlayer.UNSET_VALUE;
                List<ContentState> items = contentState.getChildren();
                easyPlexMainPlayer2.binding.mediaList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer2));
                easyPlexMainPlayer2.binding.mediaList.setHasFixedSize(true);
                MediaListAdapter mediaListAdapter = new MediaListAdapter();
                easyPlexMainPlayer2.mediaListAdapter = mediaListAdapter;
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer2.mainPlayer;
                SessionManager sessionManager = easyPlexMainPlayer2.sessionManager;
                // The media adapter also receives the player's session manager, which the server
                // adapter does not.
                mediaListAdapter.items = items;
                mediaListAdapter.context = easyPlexMainPlayer2;
                mediaListAdapter.sessionManager = sessionManager;
                mediaListAdapter.notifyDataSetChanged();
                mediaListAdapter.mainPlayer = mainPlayer;
                easyPlexMainPlayer2.binding.mediaList.setAdapter(easyPlexMainPlayer2.mediaListAdapter);
                return;
            }
        }
    }

}
