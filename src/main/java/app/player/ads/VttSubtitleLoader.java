/*
 * Switches the player to a downloaded VTT subtitle once it runs, mirroring SrtSubtitleLoader
 * except for the file name 1.vtt. It rebuilds a PlaybackRequest from the player controller's
 * current values, with the chosen entry's language name in the second slot. The eighth slot gets
 * the resolved path of data/1.vtt in the app's external files area. It stores the request as
 * currentMediaItem and reloads the media with it, then resets the controller's subtitle state and
 * sets the label to that language name. SubtitleChoiceClickListener posts it five seconds after
 * the download starts, so the file must be in place by then.
 */
package app.player.ads;

import android.net.Uri;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import download.PlaybackRequest;
import player.PlayerController;
import app.remote.model.SubtitleEntry;
import app.ui.AppUtils;

import java.util.List;

public final class VttSubtitleLoader implements Runnable {
    public final SubtitleSelector selector;
    public final List subtitles;
    public final int index;

    public VttSubtitleLoader(SubtitleSelector subtitleSelector, List list, int i) {
        this.selector = subtitleSelector;
        this.subtitles = list;
        this.index = i;
    }

    @Override
    public final void run(){
        SubtitleSelector subtitleSelector = this.selector;
        EasyPlexMainPlayer easyPlexMainPlayer = subtitleSelector.player;
        // The fixed file name 1.vtt means every VTT selection loads whatever file is currently at
        // this one location.
        String path = "file:///storage/emulated/0/Android/data/" + easyPlexMainPlayer.getPackageName() + "/files/data/1.vtt";
        List list = this.subtitles;
        int i = this.index;
        // index must be a valid position in subtitles. Only the language name is read from the
        // entry, and it becomes both a request field and the displayed label.
        String subtitlesLabel = ((SubtitleEntry) list.get(i)).getLanguageName();

        PlayerController playerController = (PlayerController) easyPlexMainPlayer.getPlayerController();
        String imdbId = playerController.getMediaKey();
        PlayerController playerController2 = (PlayerController) easyPlexMainPlayer.getPlayerController();
        String selectedSubtitle = playerController2.getSubtitleLanguage();
        PlayerController playerController3 = (PlayerController) easyPlexMainPlayer.getPlayerController();
        String posterUri = playerController3.getSelectedSubtitle();
        PlayerController playerController4 = (PlayerController) easyPlexMainPlayer.getPlayerController();
        String stremDirrectNumber = String.valueOf(playerController4.getPosterUri());
        // Seek position, playback offset, buffering flag and chapter hint are read from the
        // controller now, so the rebuilt request keeps the current playback state.
        easyPlexMainPlayer.currentMediaItem = PlaybackRequest.create(imdbId, subtitlesLabel, posterUri, selectedSubtitle, playerController.getImdbId(), String.valueOf(playerController.getThumbnailUri()), stremDirrectNumber, String.valueOf(AppUtils.getPath(easyPlexMainPlayer, Uri.parse(path))), null, null, null, null, null, null, null, null, null, playerController.bufferingVisible.get(), playerController.getEpisodeNumber(), playerController.getVideoProvider(), playerController.pendingSeek.get(), playerController.playbackOffsetSeconds.get(), playerController.getShowName(), null, 0.0F, playerController.getContentSlug(), playerController.getContentTitle(), playerController.chapterHint.get());
        easyPlexMainPlayer.reloadMedia(easyPlexMainPlayer.currentMediaItem);
        PlayerController playerController5 = (PlayerController) easyPlexMainPlayer.getPlayerController();
        // The subtitle state is reset after the reload and only then is the label set, so the new
        // label is not cleared by the reset.
        playerController5.resetSubtitleState();
        ((PlayerController) easyPlexMainPlayer.getPlayerController()).setSubtitlesLabel(subtitlesLabel);
    }
}
