/*
 * Observer of an episode list that decides what follows the current episode. It leaves the player
 * when the load fails or the controller's index is the last one, and otherwise starts an up-next
 * countdown pointed at the episode after the one whose id matches a value from the controller,
 * storing that timer on the player.
 */
package app.player.ads;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import ad.AdSlot;
import disposable.Disposable;
import observers.ResultObserver;
import player.PlayerController;

public final class PlayerEpisodeObserver implements ResultObserver {
    public final EasyPlexMainPlayer player;

    public PlayerEpisodeObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override public final void onComplete() {

    }

    @Override public final void onError(@NotNull Throwable throwable) {
        // A failed episode load closes the player screen.
        this.player.onBackPressed();
    }

    @Override public final void onNext(@NotNull Object value) {
        AdSlot episodes = (AdSlot) value;
        EasyPlexMainPlayer player = this.player;
        int index = ((PlayerController) player.getController()).reloadRequested.get();
        // With 5 episodes and an index of 4, the index equals size - 1, so the player goes back
        // instead of counting down.
        if (index == episodes.getEpisodes().size() - 1) {
            player.onBackPressed();
        } else {
            for (int i = 0; i < episodes.getEpisodes().size(); ++i) {
                // The controller's aspect-ratio string is parsed as an episode id; a non-numeric
                // value throws NumberFormatException.
                if (Integer.parseInt(((PlayerController) player.getController()).getAspectRatio()) == episodes.getEpisodes().get(i).getId()) {
                    int position = i + 1;
                    // The delay is the session's seconds times 1000, so 10 gives 10000 ms, and
                    // position i + 1 points the timer at the episode after the match.
                    UpNextCountDownTimer timer = new UpNextCountDownTimer(this, (player.sessionProvider.getSession().getAutoPlayDelaySeconds() * 1000L), episodes, position);
                    timer.start();
                    // Each match overwrites countDownTimer, so the field keeps the last timer
                    // started, which is the one a click can cancel.
                    this.player.countDownTimer = timer;
                }
            }
        }
    }

    @Override public final void onSubscribe(@NotNull Disposable disposable) {

    }
}
