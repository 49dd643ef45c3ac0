/*
 * Receives the quality list resolved for a MovieListAdapter item. When found is true, a non-null
 * list becomes a cancelable picker whose selection goes to QualityChoiceClickListener, and a null
 * list shows a NULL toast. When found is false, the first option's URL is played at once through
 * playLink, and a load error shows an Error toast.
 */
package app.player.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import app.ads.QualityChoiceClickListener;
import list.InterstitialLoader;
import serie.MediaItem2;
import quality.QualityOption;

public final class QualityChoiceCallback3 implements InterstitialLoader.ItemActionHolder {
    public final MediaItem2 item;

    public final MovieListAdapter presenter;

    public QualityChoiceCallback3(MovieListAdapter presenter, MediaItem2 item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> items, boolean found) {
        MediaItem2 i = item;
        MovieListAdapter presenter = this.presenter;
        if (found) {
            if (items != null) {
                // Labels are copied in list order, so the row index the dialog reports matches the
                // index into items.
                CharSequence[] options = new CharSequence[items.size()];
                for (int i2 = 0; i2 < items.size(); i2++) {
                    options[i2] = items.get(i2).quality;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(presenter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(presenter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives the full items list and the item so that it can map the
                // tapped row back to a URL.
                builder.setItems(options, new QualityChoiceClickListener(1,this,i,items));
                builder.show();
            } else {
                Toast.makeText(presenter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This branch needs a non-empty list: a null list throws NullPointerException and an
            // empty one throws IndexOutOfBoundsException.
            presenter.playLink(i, items.get(0).url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
