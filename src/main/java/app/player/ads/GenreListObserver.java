/*
 * Fills the player's genre spinner from a genres response delivered to this observer. onNext loads
 * the response's list into the spinner, selects the player's currentIndex, and installs an
 * EpisodeSelectListener that wraps this observer. An empty list leaves the spinner untouched and
 * shows a short toast instead. Subscription, completion and error events do nothing, so a failed
 * request shows no message.
 */
package app.player.ads;

import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EpisodeSelectListener;

import cast.CastMember;
import genres.GenresResponse;
import observers.ResultObserver;
import disposable.Disposable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GenreListObserver implements ResultObserver {
    public final EasyPlexMainPlayer player;

    public GenreListObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object t) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;

        // Any emitted value that is not a GenresResponse throws ClassCastException here.
        List<CastMember> genresModelList = ((GenresResponse)t).getGenres();
        if (!genresModelList.isEmpty()) {
            easyPlexMainPlayer.binding.genreSpinner.setItem(genresModelList);
            easyPlexMainPlayer.binding.genreSpinner.setSelection(easyPlexMainPlayer.currentIndex);
            easyPlexMainPlayer.binding.genreSpinner.setOnItemSelectedListener(new EpisodeSelectListener(this));
        } else{
            Toast.makeText(easyPlexMainPlayer, easyPlexMainPlayer.getString(R.string.genres_list_is_empty), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onComplete() {
    }
    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
