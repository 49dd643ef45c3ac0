/*
 * Opens the episode item popup menu on click, with the comments entry shown only when settings
 * enable comments, and hands the chosen item to an EpisodeMenuItemListener of kind 0 with this
 * holder, episode and position.
 */
package app.ui.listeners;

import android.view.View;

import android.widget.PopupMenu;

import com.zalmerix.R;

import model.Episode;

public final class EpisodePopupClickListener implements View.OnClickListener {

    public final Episode video;
    public final int position;
    public final EpisodeAdapterOwner.EpisodeHolder holder;

    public EpisodePopupClickListener(EpisodeAdapterOwner.EpisodeHolder episodeHolder,
                                     Episode video, int position) {
        this.holder = episodeHolder;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        PopupMenu p = new PopupMenu(v.getContext(), v);
        p.getMenuInflater().inflate(R.menu.episode_item_popup, p.getMenu());

        // Any nonzero getEnableComments value shows the entry, and 0 hides it.
        p.getMenu().findItem(R.id.episode_comments).setVisible(
                holder.outer.settingsManager.getSettings().getEnableComments() != 0);

        p.setForceShowIcon(true);

        p.setOnMenuItemClickListener(new EpisodeMenuItemListener(this.holder, this.video, this.position, 0));

        p.show();
    }
}
