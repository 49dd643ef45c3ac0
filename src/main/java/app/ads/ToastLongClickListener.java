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
        MediaItem2 mediaItem2 = this.media;
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                ImageLoader imageLoader = (ImageLoader) obj;
                Toast.makeText(imageLoader.context, "" + mediaItem2.getTitle(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                Toast.makeText(((MediaListAdapter.ItemViewHolder) obj).adapter.context, "" + mediaItem2.getName(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

    public ToastLongClickListener(Object obj, MediaItem2 mediaItem2, int i) {
        this.kind = i;
        this.owner = obj;
        this.media = mediaItem2;
    }
}
