package episodes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads.RewardedAdController;

import model.Media;

/**
 * The episode rows of a title's source list: a row plays the chosen link of the title.
 */
public final class EpisodeAdapter {
    public final Context context;

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public final class EpisodeViewHolder {
        /** The adapter of the row. */
        public final EpisodeAdapter outer = EpisodeAdapter.this;

        /**
         * Plays url (the link at index of the title's sources) in a video player, after the
         * rewarded ad when there is one.
         */
        public static void playEpisode(EpisodeAdapter adapter, RewardedAdController rewardedAd, Media media, int index, String url) {
            // The intent is built only inside the callback, so nothing starts until showThen runs
            // it.
            rewardedAd.showThen(() -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Data and type are set in one call because setType alone clears the data and
                // setData alone clears the type.
                intent.setDataAndType(Uri.parse(url), "video/*");
                adapter.context.startActivity(intent);
            });
        }
    }
}
