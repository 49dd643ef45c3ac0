/*
 * Receives the genres list from a reactive source and fills the player's selector with it. A
 * non-empty list restores the previously chosen index and installs a ServerSelectListener wrapping
 * this observer; an empty list shows a short toast instead.
 */
package app.player.ads;

import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.ServerSelectListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import cast.CastMember;
import genres.GenresResponse;
import disposable.Disposable;
import observers.ResultObserver;

public final class GenresObserver implements ResultObserver {
    public final EasyPlexMainPlayer player;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        // The value must be a GenresResponse, otherwise ClassCastException is thrown.
        List<CastMember> list = ((GenresResponse) value).getItems();

        boolean isEmpty = list.isEmpty();
        EasyPlexMainPlayer player = this.player;
        if (!isEmpty) {
            player.binding.selector.setItem(list);
            player.binding.selector.setSelection(player.currentIndex);
            player.binding.selector.setOnItemSelectedListener(new ServerSelectListener(this));
        } else {
            Toast.makeText(player, R.string.unable_to_get_genres, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    public GenresObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }
}
