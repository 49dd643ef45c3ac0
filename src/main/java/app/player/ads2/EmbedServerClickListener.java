/*
 * Handles a tap on one row of an episode's server dialog and takes one of three routes, chosen by
 * the tapped source's flags. An embed source (flag 1) opens EmbedActivity with its URL. A source
 * with download flag 1 is resolved by InterstitialLoader, whose result goes to
 * EpisodeQualityCallback. Any other source goes straight to the holder's startPlayback.
 */
package app.player.ads2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalmerix.ui.player.activities.EmbedActivity;

import app.ui.AppSettings;
import model.Episode;
import model.EpisodeSource;
import list.InterstitialLoader;
import prefs.SessionManager;

public final class EmbedServerClickListener implements DialogInterface.OnClickListener {

    public final EpisodeAdapter2.EpisodeViewHolder listener;

    public final Episode source;

    public final Context context;

    public final int position;

    public EmbedServerClickListener(int position, Context context, Episode source, EpisodeAdapter2.EpisodeViewHolder episodeAdapter) {
        this.listener = episodeAdapter;
        this.source = source;
        this.context = context;
        this.position = position;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int position = this.position;
        EpisodeAdapter2.EpisodeViewHolder listener = this.listener;
        Episode source = this.source;
        // which is the dialog row index and is used directly as an index into getSources, so the
        // dialog rows must list the sources in the same order.
        int flag = ((EpisodeSource) source.getSources().get(which)).getFlag();
        EpisodeAdapter2 adapter = listener.adapter;

        // The embed flag is checked first, so a source with flag 1 opens the embed view even if
        // its download flag is also 1.
        if (flag == 1) {
            String link = ((EpisodeSource) source.getSources().get(which)).getUrl();
            Context context = adapter.context;
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            Context context2 = adapter.context;
            context2.startActivity(intent);
        } else if (((EpisodeSource) source.getSources().get(which)).getDownloadFlag() == 1) {
            Context context = this.context;
            InterstitialLoader loader = new InterstitialLoader(context);
            // The token is copied into InterstitialLoader's static token only when the settings
            // hold one and p1_2.n on adConfig is false; otherwise the static keeps whatever value
            // it already had.
            if (adapter.adConfig.getSettings().getToken() != null && !androidx.appcompat.widget.p1_2.n(adapter.adConfig)) {
                SessionManager sessionManager = adapter.adConfig;
                InterstitialLoader.token = sessionManager.getSettings().getToken();
            }

            // Token and user agent are static, so they apply to every InterstitialLoader, not just
            // this one, and they are set before load runs.
            InterstitialLoader.userAgent = AppSettings.defaultUserAgent;
            loader.callback = new EpisodeQualityCallback(listener, context, source, position, which);

            loader.load(((EpisodeSource) source.getSources().get(which)).getUrl());
        } else {
            String url = ((EpisodeSource) source.getSources().get(which)).getUrl();
            listener.startPlayback(position, source, (EpisodeSource) source.getSources().get(which), url);
        }
    }

}
