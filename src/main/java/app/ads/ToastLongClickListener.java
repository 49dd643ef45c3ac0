/*
 * Long-click handler that shows a media item's label as a toast; kind 0 uses the ImageLoader's
 * context and the title, and any other kind uses the list adapter's context and the name.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import serie.MediaItem2;

public final class ToastLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final MediaItem2 media;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ImageLoader imageLoader = (ImageLoader) this.owner;
                Toast.makeText(imageLoader.context, "" + this.media.getTitle(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long click unconsumed; concatenating with "" turns a
                // null title or name into the text null.
                return false;
            default:
                Toast.makeText(((MediaListAdapter.ItemViewHolder) this.owner).adapter.context, "" + this.media.getName(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    public ToastLongClickListener(Object owner, MediaItem2 media, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = media;
    }
}
