/*
 * Handles a click on an episode row's action view. Type 0 starts an EpisodeAdapterOwner episode
 * download when downloads are enabled. Any other type opens a popup menu of episode actions for a
 * SeasonsAdapter row. The holder is cast according to the type, so the two must match.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.j1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import app.ui.DialogHelper;
import app.player.listeners.SeasonsAdapter;
import model.Episode;
import popup.PopupController;

public final class PopupMenuClickListener implements View.OnClickListener {
        public final Episode episode;
        public final int position;
        public final RecyclerView.ViewHolder holder;
        public final int type;

        public PopupMenuClickListener(RecyclerView.ViewHolder holder, Episode episode, int position, int type) {
            this.type = type;
            this.holder = holder;
            this.episode = episode;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int position = this.position;
            Episode episode = this.episode;
            RecyclerView.ViewHolder holder = this.holder;
            switch (type) {
                case 0:
                    EpisodeAdapterOwner.EpisodeHolder _holder = (EpisodeAdapterOwner.EpisodeHolder) holder;
                    // Only when offline downloads are enabled.
                    if (_holder.outer.settingsManager.getSettings().getEnableDownload() == 1) {
                        _holder.onDownloadClick(episode, position);
                    } else {
                        // A setting other than 1 falls to the download-disabled dialog, built from
                        // the holder's context.
                        Context context = _holder.outer.context;
                        DialogHelper.showNoDownloadDialog(context, context.getString(R.string.download_disabled));
                    }
                    break;
                default:
                    // Menu item clicks later go to EpisodeMenuItemListener with this holder,
                    // episode and position and type 1.
                    SeasonsAdapter.EpisodeHolder _holder2 = (SeasonsAdapter.EpisodeHolder) holder;
                    // Inflate the menu.
                    j1_2 _popup = new j1_2(v.getContext(), v);
                    _popup.a().inflate(R.menu.episode_item_popup, _popup.b);

                    Menu _menu = _popup.b;
                    // The comments entry is hidden only when getEnableComments() returns 0.
                    _menu.findItem(R.id.episode_comments).setVisible(_holder2.owner.configProvider.getSettings().getEnableComments() != 0);

                    _popup.d.h = true;
                    // When _popup.d.j is null, icons are not forced, but the popup is still shown
                    // below.
                    PopupController dialog = _popup.d.j;
                    if (dialog != null) {
                        // Display icons next to the menu items.
                        dialog.setForceShowIcon(true);
                    }

                    // Implement a listener for popup menu item clicks.
                    _popup.e = new EpisodeMenuItemListener(_holder2, episode, position, 1);

                    // Show the popup.
                    _popup.b();
                    break;
            }

        }
    }
