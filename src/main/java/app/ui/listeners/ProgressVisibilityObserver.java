/*
 * Shows or hides an episode row's download progress each time the observed DownloadState changes.
 * The progress bar, its container, the size text and its container become visible only when the
 * state matches this episode and this device. Any other state resets progress to zero and hides
 * all four views.
 */
package app.ui.listeners;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.AppUtils;

import download.DownloadState;
import model.Episode;

public final class ProgressVisibilityObserver implements Observer {
    public final Episode item;
    public final EpisodeAdapterOwner.EpisodeHolder owner;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final LinearLayout sizeContainer;
    public final TextView sizeText;

    @Override
    public final void onChanged(Object obj) {
        DownloadState download = (DownloadState) obj;
        EpisodeAdapterOwner.EpisodeHolder host = this.owner;
        ProgressBar progressBar = this.progressBar;
        LinearLayout progressContainer = this.progressContainer;
        TextView sizeText = this.sizeText;
        LinearLayout sizeContainer = this.sizeContainer;
        // The state is ignored when null, missing an episode id or downloaded count, recorded for
        // another episode id, or recorded under a device id different from this device's.
        if (download == null || download.getEpisodeId() == null || download.getDownloaded() == null || !download.getEpisodeId().equals(String.valueOf(this.item.getId())) || !AppUtils.getDeviceId(host.outer.context).equals(download.getDeviceId())) {
            progressBar.setProgress(0);
            progressBar.setVisibility(View.GONE);
            progressContainer.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
            sizeContainer.setVisibility(View.GONE);
            return;
        }
        // Percentage of downloaded over total size; for example 250 of 1000 gives 25.0, which the
        // int cast below turns into 25.
        double intValue = (download.getDownloaded().intValue() * 100.0d) / download.getTotalSize().intValue();
        progressBar.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        progressBar.setProgress((int) intValue);
        // The size label is built by AppUtils.formatSize from a value computed from the state and
        // its total size.
        sizeText.setText(AppUtils.formatSize(android.support.v4.media.d_2.c(download, download.getTotalSize().intValue()), true));
        sizeText.setVisibility(View.VISIBLE);
        sizeContainer.setVisibility(View.VISIBLE);
    }

    public ProgressVisibilityObserver(EpisodeAdapterOwner.EpisodeHolder host, Episode item, ProgressBar progressBar, LinearLayout progressContainer, TextView sizeText, LinearLayout sizeContainer) {
        this.owner = host;
        this.item = item;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.sizeText = sizeText;
        this.sizeContainer = sizeContainer;
    }
}
