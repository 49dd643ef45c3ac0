/*
 * Observer that pushes each posted list of titles into the cast page's adapter, then shows or
 * hides the filmography row to match.
 */
package castlist;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalmerix.ui.casts.CastDetailsActivity;

import java.util.List;

import serie.MediaItem2;

/**
 * Fills the cast page's filmography row with the titles the cast member played in; an empty
 * list hides the row.
 */
public final class CastListObserver implements Observer {
    public final int kind;
    public final CastDetailsActivity activity;
    public final CastAdapter adapter;

    public CastListObserver(int kind, CastDetailsActivity activity, CastAdapter adapter) {
        this.kind = kind;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object value) {
        // Unchecked cast: the posted value must be a list of titles or null. A null list still
        // reaches the adapter.
        List<MediaItem2> titles = (List<MediaItem2>) value;
        adapter.setItems(titles);
        // Hidden both for null and for an empty list; any title makes the row visible again.
        activity.binding.filmographyList.setVisibility(titles == null || titles.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
