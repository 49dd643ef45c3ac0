/*
 * Takes a genre list from a ResultObserver stream and puts it into the player's genre spinner. It
 * selects the player's current index and attaches a ServerSelectListener2 that wraps this
 * listener. An empty list shows a short toast instead and leaves the spinner as it was.
 */
package app.player.ads;

import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.ServerSelectListener2;

import cast.CastMember;
import genres.GenresResponse;
import disposable.Disposable;
import observers.ResultObserver;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the genre spinner from a GenresResponse result. Subscribe, complete and error do nothing,
 * so a failed load leaves the spinner unchanged.
 */
public final class GenreListListener implements ResultObserver
{
	public final EasyPlexMainPlayer player;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        // The value is cast to GenresResponse without a check, so a value of any other type throws
        // ClassCastException here.
        @NotNull final List<CastMember> genresListObj = ((GenresResponse) value).getItems();
		if (!genresListObj.isEmpty()) {
            player.binding.genreSpinner.setItem(genresListObj);
            // currentIndex is player state that SeasonSelectedListener also writes, so the
            // selection restored here is the position last chosen there.
            player.binding.genreSpinner.setSelection(player.currentIndex);
            player.binding.genreSpinner.setOnItemSelectedListener(new ServerSelectListener2(this));
		} else {
			Toast.makeText(player, R.string.genres_lists_empty, Toast.LENGTH_SHORT).show();
		}
	}

    public GenreListListener(final EasyPlexMainPlayer player) {
		this.player = player;
	}

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }
}
