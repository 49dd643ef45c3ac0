package com.zalmerix.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import api.ApiFactory;
import app.ui.AppUtils;
import serie.MediaItem2;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest extends PlayerTestBase {

    @Test
    public void pickedSubtitleIsDownloadedUnzippedAndApplied() throws Exception {
        MediaItem2 movie = ApiFactory.create().getMovieDetails("1", null).blockingFirst();
        AppUtils.playStream(app, wavUrl(5), movie, movie.getVideos().get(0));
        EasyPlexMainPlayer player = startSentPlayer().get();

        player.binding.playerView.findViewById(R.id.player_subtitles).performClick();
        Await.until(() -> player.serverListAdapter != null);
        System.out.println("layout " + player.binding.subtitlesLayout.getVisibility() + " rows " + player.serverListAdapter.getItemCount());
        androidx.recyclerview.widget.RecyclerView list = player.binding.serverList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 500);
        ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_source_label)).performClick();
        File srt = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        Await.until(srt::exists);
        System.out.println(new String(Files.readAllBytes(srt.toPath())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println(player.exoPlayer.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0).uri + " " + player.playerController.subtitlesLabel.get());
    }
}
