/*
 * Follows a subtitle pick from start to finish. Subtitle settings are saved, movie "1" is played,
 * the subtitles panel is opened and its single entry is picked. The test then waits for the
 * downloaded archive to be unpacked to 1.srt, and checks that the media item carries the subtitle,
 * that the controller label reads "English" and that the SubtitleView uses the saved background
 * colour and text size.
 */
package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import api.ApiFactory;
import app.ui.AppUtils;
import serie.MediaItem2;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest extends PlayerTestBase {

    @Test
    public void pickedSubtitleIsDownloadedUnzippedAndAppliedWithTheSubtitleSettings() throws Exception {
        // The subtitle settings as the settings screen stores them.
        preferences.edit().putString("subs_size", "20f").putString("subs_background", "Black").commit();
        MediaItem2 movie = ApiFactory.create().getMovieDetails("1", null).blockingFirst();
        AppUtils.playStream(app, movie.getVideos().get(0).getLink(), movie, movie.getVideos().get(0));
        EasyPlexMainPlayer player = startSentPlayer().get();

        player.binding.playerView.findViewById(R.id.player_subtitles).performClick();
        Await.until(() -> player.serverListAdapter != null);
        assertEquals(View.VISIBLE, player.binding.subtitlesLayout.getVisibility());
        RecyclerView list = player.binding.serverList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 500);
        // The movie offers one subtitle, so row 0 is the only entry.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_source_label).performClick();

        // The archive's file, unpacked where the subtitle task picks it up.
        File srt = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        Await.until(srt::exists);
        // Index 2 is the third line of the SRT: the text of the first cue, after its number and
        // its timing line.
        assertEquals("The harbor lights are on.", new String(Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8).split("\n")[2]);
        // Five seconds of main-looper time give the subtitle task room to attach the file to the
        // current media item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MediaItem.SubtitleConfiguration applied = player.exoPlayer.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        // The task names the file by its path on a device's primary storage.
        assertEquals("/storage/emulated/0/Android/data/com.zalmerix/files/data/1.srt", applied.uri.getPath());
        assertEquals("English", player.playerController.subtitlesLabel.get());
        SubtitleView view = player.binding.playerView.getSubtitleView();
        // SubtitleView has no getters for these fields, so they are read by reflection. 20 sp is
        // converted with the display metrics, because "20f" is stored as sp and the view keeps
        // pixels.
        assertEquals(Color.BLACK, ReflectionHelpers.<CaptionStyleCompat>getField(view, "style").backgroundColor);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, app.getResources().getDisplayMetrics()),
                ReflectionHelpers.<Float>getField(view, "defaultTextSize"), 0.01f);
    }
}
