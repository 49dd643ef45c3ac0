/*
 * Keeps one episode row's download widgets in step with a stream of download states. Each non-null
 * state is matched against the episode's id and this device's id. On a match, the progress bar,
 * its container, a size label and the footer are filled and shown. Any other state, including
 * null, hides all four widgets and resets the bar to zero. The episode holder supplies the
 * adapter's context, which is needed to read the device id.
 */
package app.player.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.AppUtils;

import download.DownloadState;

import model.Episode;

public final class DownloadProgressObserver implements Observer {
    public final SeasonsAdapter.EpisodeHolder clickHandler;
    public final Episode adItem;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView percentText;
    public final LinearLayout footerContainer;

    public DownloadProgressObserver(SeasonsAdapter.EpisodeHolder clickHandler, Episode adItem,
                                    ProgressBar progressBar, LinearLayout progressContainer,
                                    TextView percentText, LinearLayout footerContainer) {
        this.clickHandler = clickHandler;
        this.adItem = adItem;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.percentText = percentText;
        this.footerContainer = footerContainer;
    }

    @Override
    public void onChanged(Object item) {
        DownloadState state = (DownloadState) item;
        SeasonsAdapter.EpisodeHolder holder = clickHandler;
        Episode episode = adItem;
        ProgressBar bar = progressBar;
        LinearLayout innerBar = progressContainer;
        TextView percent = percentText;
        LinearLayout footer = footerContainer;
        if (state != null) {
            // The adapter's context is needed only for the device id lookup in the check below.
            Context ctx = holder.owner.context;
            // Progress is shown only for this episode's download on this device
            if (state.getMediaId() != null && state.getDownloadedSize() != null &&
                    state.getMediaId().equals(String.valueOf(episode.getEpisodeId())) &&
                    AppUtils.getDeviceId(ctx).equals(state.getDeviceId())) {
                // Percentage as a double, truncated by the int cast below: 2,500,000 of 10,000,000
                // bytes gives 25.0, so the bar shows 25.
                double progress =
                        state.getDownloadedSize() * 100.0 / state.getTotalSize().doubleValue();
                bar.setVisibility(View.VISIBLE);
                innerBar.setVisibility(View.VISIBLE);
                bar.setProgress((int) progress);
                percent.setText(AppUtils.formatSize(
                        android.support.v4.media.d_2.c(state, state.getTotalSize().intValue()), true));
                percent.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
            } else {
                bar.setProgress(0);
                bar.setVisibility(View.GONE);
                percent.setVisibility(View.GONE);
                innerBar.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);
            }
        } else {
            bar.setProgress(0);
            bar.setVisibility(View.GONE);
            innerBar.setVisibility(View.GONE);
            percent.setVisibility(View.GONE);
            footer.setVisibility(View.GONE);
        }
    }
}
