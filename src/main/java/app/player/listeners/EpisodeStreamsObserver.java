/*
 * Observes DownloadState events for one episode row and updates its resume bar and remaining-time
 * text. An event counts only when three things hold: its id equals the episode id as a string, it
 * carries a watched amount, and its profile id equals this device's id. Anything else resets the
 * bar to 0 and hides both views.
 */
package app.player.listeners;

import android.view.View;

import app.ui.AppUtils;
import download.DownloadState;
import model.Episode;
import observers.ResultObserver;

/**
 * Shows one season row's watch progress from the DownloadState the episode's streams source
 * delivers, remote or from the local database: the resume bar and the minutes left. An event for
 * another episode or another user hides both.
 */
public final class EpisodeStreamsObserver implements ResultObserver {
    public final SeasonsAdapter.EpisodeHolder holder;
    public final Episode episode;

    public EpisodeStreamsObserver(SeasonsAdapter.EpisodeHolder holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public final void onNext(Object obj) {
        DownloadState progress = (DownloadState) obj;
        String progressId = progress.getId();
        SeasonsAdapter.EpisodeHolder h = holder;
        // The id test compares strings, so episode 42 matches only the id "42". A null id or a
        // null watched value takes the hiding branch before any arithmetic.
        if (progressId == null || progress.getDownloaded() == null || !progressId.equals(String.valueOf(episode.getId()))
                || !AppUtils.getDeviceId(h.getAdapter().context).equals(progress.getProfileId())) {
            h.binding.resumeProgress.setProgress(0);
            h.binding.resumeProgress.setVisibility(View.GONE);
            h.binding.remainingTimeText.setVisibility(View.GONE);
        } else {
            // In ms: 30 of 120 minutes watched shows a quarter of the bar and "90 min remaining".
            double percentage = (progress.getDownloaded().intValue() * 100.0d) / progress.getTotal().intValue();
            h.binding.resumeProgress.setVisibility(View.VISIBLE);
            h.binding.resumeProgress.setProgress((int) percentage);
            h.binding.remainingTimeText.setVisibility(View.VISIBLE);
            // Division by 60000 drops partial minutes, so 89.5 minutes left shows as 89.
            h.binding.remainingTimeText.setText((progress.getTotal() - progress.getDownloaded()) / 60000 + " min remaining");
        }
    }
}
