/*
 * Dialog click handler that plays the source at the clicked index which, taken from the first
 * episode of the first group. It first copies that source's referer and user agent into
 * AppSettings' static fields when non-empty, then gathers the episode and source details. It then
 * opens the link in EmbedActivity, resolves it through a new InterstitialLoader that reports to
 * PlayerLinksAdapter.QualityPickListener, or builds a PlaybackRequest for the player activity,
 * which the adapter's context must be on that path.
 */
package app.player.ads2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import app.ui.AppSettings;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.TextUtil;
import cast.CastMember;
import list.InterstitialLoader;
import download.PlaybackRequest;
import prefs.SessionManager;
import serie.MediaItem2;
import app.ui.AppUtils;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final MediaItem2 movie;
    public final PlayerLinksAdapter host;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaItem2 movie = this.movie;
        // Referer and user agent are replaced only when non-empty, so a source without them plays
        // with the values left by an earlier choice; an index past the source count throws here.
        if (movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getReferer() != null && !movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getReferer().isEmpty()) {
            AppSettings.referer = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getReferer();
        }
        if (movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getUserAgent() != null && !movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getUserAgent().isEmpty()) {
            AppSettings.userAgent = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getUserAgent();
        }
        // Episode and group values come from group 0, episode 0, while quality, link, priority,
        // ids and server come from source which.
        String groupId = String.valueOf(movie.getGroups().get(0).getId());
        Integer queueIndex = CastQueueUtil.getQueueIndex(movie.getGroups().get(0).getEpisodes().get(0));
        String episodeTitle = movie.getGroups().get(0).getEpisodes().get(0).getTitle();
        String seasonNumber = String.valueOf(movie.getGroups().get(0).getEpisodes().get(0).getId());
        String groupTitle = movie.getGroups().get(0).getTitle();
        String seriesTitle = movie.getGroups().get(0).getTitle();
        String episodeId = String.valueOf(movie.getGroups().get(0).getEpisodes().get(0).getId());
        String episodeSlug = movie.getGroups().get(0).getEpisodes().get(0).getSlug();
        String rating = movie.getGroups().get(0).getEpisodes().get(0).getRating();
        // A null or non-numeric rating is treated as 0.
        float value = AppUtils.parseRating(rating);
        String quality = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getQuality();
        String title = TextUtil.buildTag("S0", groupTitle, "E").append(movie.getGroups().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ").append(movie.getGroups().get(0).getEpisodes().get(0).getTitle()).toString();
        String link = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getLink();
        String cover = movie.getPosterPath();
        // The values named year and runtime come from the episode's recap-skip start and recap
        // flag and are passed in those positions.
        Integer year = movie.getGroups().get(0).getEpisodes().get(0).getSkipRecapStartIn();
        Integer runtime = movie.getGroups().get(0).getEpisodes().get(0).getHasRecap();
        int priority = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getPriority();
        int sourceId = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getSourceId();
        String serverName = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getServerName();
        String streamId = movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getStreamId();
        // host.subtitle ends as the last cast member's name, or keeps its earlier value when the
        // cast is empty.
        for (CastMember name : movie.getCast()) {
            host.subtitle = name.getName();
        }
        Context context = host.context;
        // Type 1 sources open in EmbedActivity with only the link, skipping both the loader and
        // the request.
        if (movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getType() == 1) {
            Intent intent = new Intent(context, EmbedActivity.class);
            intent.putExtra("link", link);
            context.startActivity(intent);
        } else {
            // The new loader replaces any earlier one on the adapter; the Admob ad view is set
            // under the same settings check as in MovieListAdapter2 and stored in
            // InterstitialLoader's static field.
            if (movie.getGroups().get(0).getEpisodes().get(0).getSources().get(which).getHostType() == 1) {
                host.interstitialHelper = new InterstitialLoader(context);
                SessionManager config = host.config;
                InterstitialLoader loader;
                PlayerLinksAdapter.QualityPickListener listener;
                if (config.getSettings().getAdmobUnitId() != null && !androidx.appcompat.widget.p1_2.n(config)) {
                    InterstitialLoader.adView = com.applovin.impl.adview.z_2.c(config, host.interstitialHelper);
                }
                // The agent and the callback are assigned before load(link) is called.
                host.interstitialHelper.agent = AppSettings.defaultAgent;
                (loader = host.interstitialHelper).callback = listener = new PlayerLinksAdapter.QualityPickListener(host, movie, quality, title, episodeSlug, queueIndex, groupTitle, episodeId, groupId, episodeTitle, seriesTitle, seasonNumber, priority, cover, year, runtime, value, serverName, streamId, sourceId);
                loader.load(link);
            } else {
                // Direct path: the request carries "1", the item's referer, the poster path as
                // cover and host.subtitle, then goes to the player activity, so context must be
                // that activity.
                PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, quality, "1", title, link, episodeSlug, null, queueIndex, groupTitle, episodeId, groupId, episodeTitle, seriesTitle, null, seasonNumber, movie.getPremium(), priority, movie.getReferer(), cover, year, runtime, host.subtitle, movie.getParentHolder(), value, serverName, streamId, sourceId);
                ((EasyPlexMainPlayer) context).preparePlayback(request);
            }
        }
    }

    public StreamChoiceListener(PlayerLinksAdapter host, MediaItem2 movie) {
        this.host = host;
        this.movie = movie;
    }
}
