/*
 * Starts the up-next countdown when the next episode arrives from a ResultObserver stream. The
 * other three callbacks are empty. The timer length is the next-episode timer setting in seconds,
 * converted to milliseconds, and the started timer is stored in player.countDownTimer.
 */
package app.player.ads;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import disposable.Disposable;
import observers.ResultObserver;
import serie.MediaItem2;

import org.jetbrains.annotations.NotNull;

public final class UpNextStarter implements ResultObserver
{
    public final EasyPlexMainPlayer player;

    public UpNextStarter(final EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        MediaItem2 item = (MediaItem2)value;
        final EasyPlexMainPlayer player = this.player;
        // The 1000L makes the product a long. For example, a setting of 10 gives 10000 ms, which
        // UpNextTimer counts down in one-second ticks.
        UpNextTimer timer = new UpNextTimer(this, player.settingsProvider.getSettings().getNextEpisodeTimer() * 1000L, item);
        player.countDownTimer = timer.start();
    }
}
