/*
 * LiveData observer that rebuilds one of EasyPlexMainPlayer's lists, chosen at construction. With
 * switchingField 0 it takes an EpisodeSource and shows its download servers in serverList. Any
 * other value takes a MediaItem2 and shows its content states in mediaList through a
 * SourceListAdapter. Every emission creates a new adapter, stores it on the player over the old
 * one, fills and wires it, then attaches it.
 */
package app.player.ads;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.player.ads2.ServerListAdapter;
import app.player.ads2.SourceListAdapter;
import content.ContentState;
import model.EpisodeSource;
import prefs.SessionManager;
import serie.MediaItem2;
import app.remote.model.DownloadServer;

public final class PlayerListObserver2 implements Observer {

    public final int switchingField;
    public final EasyPlexMainPlayer player;
    public PlayerListObserver2(EasyPlexMainPlayer easyPlexMainPlayer,int i) {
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
                // setHasFixedSize(true) declares that the list's size does not follow its
                // contents, so item changes do not force a remeasure of the RecyclerView.
                easyPlexMainPlayer.binding.serverList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.serverList.setHasFixedSize(true);
                ServerListAdapter serverListAdapter = new ServerListAdapter();
                easyPlexMainPlayer.serverListAdapter = serverListAdapter;
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer.mainPlayer;
                serverListAdapter.items = servers;
                // Nothing observes this adapter until setAdapter, so the notify updates no view.
                // Binding happens after attachment, when mainPlayer and context are in place.
                serverListAdapter.notifyDataSetChanged();
                serverListAdapter.mainPlayer = mainPlayer;
                serverListAdapter.context = easyPlexMainPlayer;
                easyPlexMainPlayer.binding.serverList.setAdapter(easyPlexMainPlayer.serverListAdapter);
                return;
            }
            default: {
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                MediaItem2 mediaItem = (MediaItem2) obj;
                int i2 = EasyPlexMainPlayer.UNSET_VALUE;
                easyPlexMainPlayer2.binding.mediaList.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer2));
                easyPlexMainPlayer2.binding.mediaList.setHasFixedSize(true);
                SourceListAdapter sourceListAdapter = new SourceListAdapter();
                // The new adapter is stored in the player's sourceListAdapter field, and
                // mediaListAdapter stays as it was. It is this field that setAdapter attaches
                // below.
                easyPlexMainPlayer2.sourceListAdapter = sourceListAdapter;
                List<ContentState> items = mediaItem.getContentStates();
                EasyPlexMainPlayer mainPlayer = easyPlexMainPlayer2.mainPlayer;
                SessionManager sessionManager = easyPlexMainPlayer2.sessionManager;
                sourceListAdapter.items = items;
                sourceListAdapter.sessionManager = sessionManager;
                sourceListAdapter.context = easyPlexMainPlayer2;
                sourceListAdapter.notifyDataSetChanged();
                sourceListAdapter.mainPlayer = mainPlayer;
                easyPlexMainPlayer2.binding.mediaList.setAdapter(easyPlexMainPlayer2.sourceListAdapter);
                return;
            }
        }
    }


}
