/*
 * Plays one chosen source from a list when a dialog option is tapped, then hides that dialog. The
 * listener keeps the source list, the chosen index, the title and its link state. On click it
 * reaches the renderer's context through the holder chain, owner.outerHost.outer. It then takes
 * the url of the QualityOption at index and hands it, with the title and link state, to
 * AppUtils.playStream.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import content.ContentState;
import serie.MediaItem2;
import prefs.SessionManager;
import quality.QualityOption;

public final class DialogPlayClickListener implements View.OnClickListener {
    public final SourceListRenderer.SourceListHolder.ItemActionHolder owner;
    public final ArrayList sources;
    /**
     * Position in sources of the tapped row; it must be within range or the get in onClick throws.
     */
    public final int index;
    public final MediaItem2 movie;
    public final ContentState linkProvider;
    public final Dialog dialog;

    public DialogPlayClickListener(SourceListRenderer.SourceListHolder.ItemActionHolder owner, ArrayList sources, int index, MediaItem2 movie, ContentState linkProvider, Dialog dialog) {
        this.owner = owner;
        this.sources = sources;
        this.index = index;
        this.movie = movie;
        this.linkProvider = linkProvider;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SourceListRenderer.SourceListHolder host = owner.outerHost;
        Context context = host.outer.context;
        String url = ((QualityOption) sources.get(index)).url;
        SessionManager sessionManager = host.outer.sessionManager;
        AppUtils.playStream(context, url, movie, linkProvider);
        dialog.hide();
    }
}
