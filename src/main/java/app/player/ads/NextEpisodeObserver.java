/*
 * On receiving the season data, advances to the following series episode when the current one is
 * identified and is not the last; otherwise, or on error, leaves the player through onBackPressed.
 */
package app.player.ads;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;
import model.Episode;
import player.PlayerController;
import ad.AdSlot;
import observers.ResultObserver;

public final class NextEpisodeObserver implements ResultObserver {
    public final EasyPlexMainPlayer player;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        AdSlot slot = (AdSlot) value;

        EasyPlexMainPlayer player = this.player;
        // reloadRequested holds the current episode index, and the source type must equal that
        // episode's name. E.g. with 5 episodes and a matching name at index 2, index 3 plays; at
        // index 4 the player closes.
        if (((PlayerController) player.getController()).reloadRequested.get() != slot.getEpisodes().size() - 1 && ((PlayerController) player.getController()).getSourceType().equals(((Episode) slot.getEpisodes().get(((PlayerController) player.getController()).reloadRequested.get())).getName())) {
            EasyPlexMainPlayer.playSeriesEpisodeChecked(player, slot, ((PlayerController) player.getController()).reloadRequested.get() + 1);
        } else {
            player.onBackPressed();
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        this.player.onBackPressed();
    }

    public NextEpisodeObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
