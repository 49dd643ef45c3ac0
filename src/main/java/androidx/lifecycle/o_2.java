/*
 * One Observer class shared by several screens. The target and the kind are fixed at construction,
 * and onChanged casts both the target and the posted value to the types that kind implies. Kinds
 * 19 and 20 feed a paged list into a genre fragment's adapter. Kind 21 sets a movie details
 * screen's favourite flag and swaps its icon to match.
 */
package androidx.lifecycle;

import app.ui.browse.GenresSpinnerListener;
import app.ui.browse.GenresTabSpinnerListener;
import com.zalmerix.R;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import download.ResultStatus;
import androidx.paging.PagedList;

/**
 * LiveData observer holder; kind picks the screen that takes the value.
 */
public final class o_2 implements Observer {
    public final Object target;
    public final int kind;

    public o_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds not listed here ignore the value, so a kind with no case does nothing rather than
        // throwing.
        switch (kind) {
            case 19:
                ((GenresSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 20:
                ((GenresTabSpinnerListener) target).fragment.adapter.submitItems((PagedList) value);
                return;
            case 21: {
                // The server's favourite status of the movie: status 1 is a favourite.
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                // Any other status, 0 included, clears the flag and shows the add icon.
                if (((ResultStatus) value).getStatus() == 1) {
                    movieDetailsActivity.isFavorite = true;
                    movieDetailsActivity.binding.imageFavorite.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    movieDetailsActivity.isFavorite = false;
                    movieDetailsActivity.binding.imageFavorite.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
            default:
                return;
        }
    }
}
