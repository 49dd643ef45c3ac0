/*
 * Runnable that swaps the playing media for a copy carrying a subtitle file unpacked on the
 * device. It reads the chosen entry's language, rebuilds the request field by field from the
 * player controller, reloads the player with it, then resets and relabels the controller's
 * subtitle state. The task holds the selector and the list by reference, so the list must still
 * contain index when the task finally runs.
 */
package com.google.android.exoplayer2.drm;

import android.net.Uri;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.player.ads.SubtitleSelector;
import app.remote.model.SubtitleEntry;
import app.ui.AppUtils;
import download.PlaybackRequest;
import player.PlayerController;

import java.util.List;

/**
 * The subtitle pick's delayed loader for an ssa subtitle (kind 1, the only kind passed): like
 * SrtSubtitleLoader it rebuilds the playing request from the controller with the unpacked 1.ass
 * as its subtitle, reloads the media and labels the subtitle with the entry's language.
 */
public final class SubtitleLoadTask implements Runnable {
    public final int index;
    public final SubtitleSelector selector;
    public final List subtitles;
    public final int kind;

    public SubtitleLoadTask(int index, SubtitleSelector selector, List subtitles, int kind) {
        this.index = index;
        this.selector = selector;
        this.subtitles = subtitles;
        this.kind = kind;
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = selector.player;
        // The path is built from the package name, so it points into the app's own external files
        // folder; AppUtils.getPath then turns the parsed Uri into the string the request carries.
        String path = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.ass";
        // index must be a valid position in subtitles when run executes, or get throws
        // IndexOutOfBoundsException.
        String label = ((SubtitleEntry) subtitles.get(index)).getLanguageName();
        PlayerController controller = (PlayerController) player.getPlayerController();
        // The new request is stored on the player before reloadMedia, so currentMediaItem
        // describes what is about to play. The null and zero slots are fields this reload leaves
        // empty.
        player.currentMediaItem = PlaybackRequest.create(controller.getMediaKey(), label, controller.getSelectedSubtitle(),
                controller.getSubtitleLanguage(), controller.getImdbId(), String.valueOf(controller.getThumbnailUri()),
                String.valueOf(controller.getPosterUri()), String.valueOf(AppUtils.getPath(player, Uri.parse(path))), null, null,
                null, null, null, null, null, null, null, controller.bufferingVisible.get(), controller.getEpisodeNumber(),
                controller.getVideoProvider(), controller.pendingSeek.get(), controller.playbackOffsetSeconds.get(),
                controller.getShowName(), null, 0.0F, controller.getContentSlug(), controller.getContentTitle(),
                controller.chapterHint.get());
        player.reloadMedia(player.currentMediaItem);
        // Order: reload first, then reset the controller's subtitle state, then show the entry's
        // language as the label.
        controller.resetSubtitleState();
        controller.setSubtitlesLabel(label);
    }
}
