/*
 * Kind 0 sends an add-to-favorites request for the playing title's media key and hands the answer
 * to WatchlistAddObserver, which updates the controller's list label and shows a toast. Kind 1
 * just hides the movie layout.
 */
package playerui;

import android.view.View;
import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import player.PlayerController;

import uithread.UiScheduler;

/**
 * The second button of the title and movie panels. Kind 0 (title panel) adds what plays to the
 * user's list; kind 1 closes the movie panel.
 */
public final class PanelButtonListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final int kind;

    public PanelButtonListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The player's controller must be a PlayerController; its media key names the
                // title the request adds.
                PlayerController controller = (PlayerController) player.getController();
                // The request is subscribed on the io scheduler and observed on UiScheduler, where
                // the observer's label and toast updates run.
                player.mediaRepository.api.addFavorite(controller.getMediaKey())
                        .subscribeOn(Schedulers.io())
                        .observeOn(UiScheduler.get())
                        .subscribe(new WatchlistAddObserver(player));
                return;
            }
            default:
                player.binding.movieLayout.setVisibility(View.GONE);
                return;
        }
    }

    /** Shows the outcome of adding the title to the user's list. */
    public static final class WatchlistAddObserver implements observers.ResultObserver<Object> {
        public final EasyPlexMainPlayer player;

        public WatchlistAddObserver(EasyPlexMainPlayer player) {
            this.player = player;
        }

        @Override
        public void onNext(Object status) {
            PlayerController controller = (PlayerController) player.getController();
            // Any emitted value counts as success, so the label switches to the added text
            // whatever status holds.
            controller.addToListLabel.set(player.getString(R.string.added_to_my_list_player));
            Toast.makeText(player, R.string.added_to_my_list_player, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Throwable error) {
            // On failure the label keeps its current text; only a toast reports the error.
            Toast.makeText(player, R.string.add_to_my_list_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
