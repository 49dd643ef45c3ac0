/*
 * Dialog item handler with two behaviours picked by kind. Kind 0 runs on the main player with a
 * MediaItem2. The picked video either opens an embed page, or is resolved asynchronously by
 * LinkExtractor with results going to QualityResultListener, or is turned into a PlaybackRequest
 * and played at once. Any other kind runs on the settings screen with a list of aspect ratios: it
 * saves the picked ratio to preferences and refreshes the label.
 */
package app.player.ads;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import player.PlayerController;
import app.ui.AppSettings;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import download.PlaybackRequest;
import extractor.LinkExtractor;
import serie.MediaItem2;

import java.util.ArrayList;

public final class SourceChoiceListener implements DialogInterface.OnClickListener {
    public final Object data;
    public final FragmentActivity host;
    public final int kind;
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch(kind){
            case 0: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
                MediaItem2 media = (MediaItem2) data;
                if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
                }
                // Row i must line up with media.getVideos() order. Embed wins over extractable
                // when both flags are 1, and any other flag values fall through to direct
                // playback.
                if (media.getVideos().get(i).getEmbed() == 1) {
                    Intent intent = new Intent(player, EmbedActivity.class);
                    intent.putExtra("link", media.getVideos().get(i).getLink());
                    player.startActivity(intent);
                } else if (media.getVideos().get(i).getExtractable() == 1) {
                    // Each pick gets a fresh extractor, which replaces any earlier one on the
                    // player.
                    player.linkExtractor = new LinkExtractor(player);
                    // The token is assigned only when an extractor key exists and the helper check
                    // on the settings manager returns false. Otherwise the static
                    // LinkExtractor.token keeps whatever value it already had.
                    if (player.settingsManager.getSettings().getExtractorKey() != null
                            && !androidx.appcompat.widget.p1_2.n(player.settingsManager)) {
                        LinkExtractor.token = com.applovin.impl.adview.z_2.c(player.settingsManager, player.linkExtractor);
                    }
                    // token and userAgent are static and so shared by every LinkExtractor; they
                    // are set before extract runs.
                    LinkExtractor.userAgent = AppSettings.defaultUserAgent;
                    LinkExtractor extractor = player.linkExtractor;
                    // The listener is attached before extract, so results for row i reach
                    // QualityResultListener with the same media and index.
                    extractor.listener = new QualityResultListener(player, media, i);
                    extractor.extract(media.getVideos().get(i).getLink());
                } else {
                    // The request is stored in currentMediaItem and then played. The media id
                    // fills both of the first two fields, and the controller's pendingSeek and
                    // playbackOffsetSeconds are passed through as they stand.
                    player.startPlayback(player.currentMediaItem = PlaybackRequest.create(String.valueOf(media.getId()), String.valueOf(media.getId()),
                            media.getVideos().get(i).getServer(), "0", media.getTitle(), media.getVideos().get(i).getLink(), media.getPosterPath(), null,
                            null, null, null, null, null, null, null, null, null, media.getVideos().get(i).getHls(),
                            media.getExternalId(), media.getBackdropPath(), ((PlayerController) player.getController()).pendingSeek.get(),
                            ((PlayerController) player.getController()).playbackOffsetSeconds.get(), player.showName, null,
                            media.getVoteAverage(), media.getVideos().get(i).getContentTitle(), media.getVideos().get(i).getContentSlug(),
                            media.getVideos().get(i).getChapterHint()));
                }
                return;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) host;
                // Unchecked cast; ratios.get(i) assumes the list order matches the dialog rows.
                ArrayList<String> ratios = (ArrayList<String>) data;
                activity.editor.putString("player_aspect_ratio", ratios.get(i)).apply();
                activity.preferences.getString("player_aspect_ratio", "default");
                // The label shows the stored ratio and falls back to "default" when no ratio is
                // saved.
                activity.binding.currentAspectRatio.setText(String.format(activity.getString(R.string.current_aspect_ratio),
                        activity.preferences.getString("player_aspect_ratio", "default")));
                dialogInterface.dismiss();
                return;
            }
        }
    }

    public SourceChoiceListener(FragmentActivity i, Object data, int kind) {
        this.kind=kind;
        this.host=i;
        this.data = data;
    }
}
