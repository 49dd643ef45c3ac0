/*
 * Observes the anime's episode list on the player. Each new value restarts the countdown stored in
 * player.countDownTimer, which the close listeners cancel and clear.
 */
package playerui;

import androidx.lifecycle.Observer;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;

import app.player.ads.NextEpisodeCountdownTimer;

/**
 * At the end of an anime episode: once the anime's episodes have arrived, the up-next countdown
 * starts (its length is the settings' next-episode timer, in seconds) and plays the next episode
 * when it runs out. The running countdown is kept on the player, where closing the panel stops it.
 */
public final class AnimeEndObserver implements Observer<Object> {
    public final EasyPlexMainPlayer player;

    public AnimeEndObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onChanged(Object value) {
        // The cast assumes the observed live data posts AdSlot values.
        AdSlot episodes = (AdSlot) value;
        // Without a next episode there is nothing to count down to.
        if (episodes == null || episodes.getEpisodes() == null || episodes.getEpisodes().size() < 2) {
            return;
        }
        // Cancelling the earlier countdown first keeps two from running when the list is posted
        // again.
        if (player.countDownTimer != null) {
            player.countDownTimer.cancel();
        }
        NextEpisodeCountdownTimer timer = new NextEpisodeCountdownTimer(player,
                player.settingsManager.getSettings().getNextEpisodeTimer() * 1000L, episodes);
        timer.start();
        player.countDownTimer = timer;
    }
}
