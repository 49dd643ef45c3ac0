/*
 * Delayed task that completes a subtitle pick. It rebuilds the player's current PlaybackRequest
 * from the controller's present state, puts in the chosen language name and a fixed local SRT
 * path, and reloads the media with it. It then resets the subtitle state and sets the new label.
 * The controller is read when the task runs, so changes made during the delay carry into the new
 * request.
 */
package app.player.ads;

import android.net.Uri;
import player.PlayerController;
import app.remote.model.SubtitleEntry;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import download.PlaybackRequest;

import java.util.List;

public final class SubtitlePlaybackTask implements Runnable {
    public final SilentSubtitleSelector owner;
    public final List<SubtitleEntry> tracks;
    public final int index;

    @Override
    public void run() {
        final EasyPlexMainPlayer player = owner.player;
        // Fixed file 1.srt in the files/data folder under the package's external storage
        // directory, which must exist by the time this runs.
        final String subPath = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.srt";
        // index is the dialog row that was picked, so it refers to the same filtered list the
        // dialog was built from.
        final String subtitlesLabel = this.tracks.get(this.index)
                .getLanguageName();

        final String mediaKey = ((PlayerController) player.getController()).getMediaKey();
        final String selectedSubtitle = ((PlayerController) player.getController()).getSelectedSubtitle();
        final String subtitleLanguage = ((PlayerController) player.getController()).getSubtitleLanguage();
        final String imdbId = ((PlayerController) player.getController()).getImdbId();
        // String.valueOf turns a null poster Uri into the text "null" rather than null, and the
        // same holds for the thumbnail below.
        final String posterUri = String.valueOf(((PlayerController) player.getController()).getPosterUri());
        final Uri thumbnailUri2 = ((PlayerController) player.getController()).getThumbnailUri();
        // Arguments are positional: the label is second and the local path eighth, while the other
        // controller values are copied unchanged, including buffering visibility, seek, offset and
        // volume.
        player.currentMediaItem = PlaybackRequest.create(mediaKey, subtitlesLabel, selectedSubtitle,
                subtitleLanguage, imdbId,
                String.valueOf(thumbnailUri2), posterUri,
                subPath, null, null, null,
                null, null,
                null, null, null, null, ((PlayerController) player.getController()).bufferingVisible.get(),
                ((PlayerController) player.getController()).getEpisodeNumber(), ((PlayerController) player.getController()).getVideoProvider(),
                ((PlayerController) player.getController()).pendingSeek.get(),
                ((PlayerController) player.getController()).playbackOffsetSeconds.get(), ((PlayerController) player.getController()).getShowName(),
                ((PlayerController) player.getController()).getEpisodeTitle(), ((PlayerController) player.getController()).volumeLevel.get(),
                ((PlayerController) player.getController()).getContentTitle(), ((PlayerController) player.getController()).getContentSlug(), ((PlayerController) player.getController()).chapterHint.get());
        // The reload runs before resetSubtitleState and setSubtitlesLabel, so the label set last
        // is the one that remains.
        player.reloadMedia(player.currentMediaItem);
        ((PlayerController) player.getController()).resetSubtitleState();
        ((PlayerController) player.getController()).setSubtitlesLabel(subtitlesLabel);
    }

    public SubtitlePlaybackTask(SilentSubtitleSelector owner, List<SubtitleEntry> tracks, int index) {
        this.owner = owner;
        this.tracks = tracks;
        this.index = index;

    }
}
