/*
 * Shows an episode row's download progress from the observed DownloadState (kind 1 only). Each
 * emission either fills the row's progress bar and remaining-time text or resets and hides both,
 * so the row shows only the latest state.
 */
package com.stripe.android.paymentsheet;

import android.view.View;
import androidx.lifecycle.Observer;
import app.player.ads2.EpisodeAdapter2;
import app.ui.AppUtils;
import download.DownloadState;
import model.Episode;

/**
 * LiveData observer holder; kind picks the screen, extra is what the lambda captured.
 */
public final class c_2 implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public c_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 1: {
                // The episode's stored download progress, shown on its row the way
                // DownloadProgressListener shows it for the player's other episode list.
                EpisodeAdapter2.EpisodeViewHolder holder = (EpisodeAdapter2.EpisodeViewHolder) target;
                Episode episode = (Episode) extra;
                DownloadState progress = (DownloadState) value;
                String progressId = progress == null ? null : progress.getId();
                // The bar shows only when the state has an id and a downloaded amount, its id
                // equals the episode id as text (episode 42 matches "42"), and its profile id
                // equals this device's id; otherwise it drops to 0 and hides, so no earlier value
                // stays on the row.
                if (progressId == null || progress.getDownloaded() == null || !progressId.equals(String.valueOf(episode.getId())) || !AppUtils.getDeviceId(holder.itemView.getContext()).equals(progress.getProfileId())) {
                    holder.binding.progressBar.setProgress(0);
                    holder.binding.progressBar.setVisibility(View.GONE);
                    holder.binding.remainingText.setVisibility(View.GONE);
                } else {
                    // Both amounts are taken as int and divided in double: 30 of 120 gives 25.0,
                    // and 1 of 3 gives 33.33, which the int cast cuts to 33.
                    double percentage = (progress.getDownloaded().intValue() * 100.0d) / progress.getTotal().intValue();
                    holder.binding.progressBar.setVisibility(View.VISIBLE);
                    holder.binding.remainingText.setVisibility(View.VISIBLE);
                    holder.binding.progressBar.setProgress((int) percentage);
                    holder.binding.remainingText.setText((progress.getTotal() - progress.getDownloaded()) / 60000 + " min remaining");
                }
                return;
            }
            default:
                return;
        }
    }
}
