/*
 * Hands an episode's url to the ADM downloader app when kind is 5, then dismisses the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import app.player.listeners.SeasonsAdapter;

/**
 * Click listener of the episode download dialog; kind 5 hands the episode's link to ADM and
 * closes the dialog.
 */
public final class DownloadOptionListener implements View.OnClickListener {
    public final Object target;
    public final String url;
    public final Object episode;
    public final Dialog dialog;
    public final int kind;

    public DownloadOptionListener(Object target, String url, Object episode, Dialog dialog, int kind) {
        this.target = target;
        this.url = url;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind does nothing, not even dismiss, so the dialog stays open.
        if (kind == 5) {
            // target must be the SeasonsAdapter, because its context is what sends the url.
            app.ads.DownloadOptionListener.sendTo(((SeasonsAdapter) target).context, url,
                    app.ads.DownloadOptionListener.ADM_PACKAGE);
            dialog.dismiss();
        }
    }
}
