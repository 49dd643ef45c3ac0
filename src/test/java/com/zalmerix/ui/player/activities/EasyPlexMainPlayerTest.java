/*
 * Tests the player activity directly from a hand-built intent instead of going through AppUtils.
 * intentFor puts a PlaybackRequest under "easyplex_media_key" carrying id "7", "720p", a title and
 * the given URL, with every other field null or zero. One test writes a half-second WAV and checks
 * the prepared item, the ready or ended state, the duration and the view's player. The other
 * writes a file that is not media and checks that the error text is shown.
 */
package com.zalmerix.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.Player;

import download.PlaybackRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexMainPlayerTest {

    /** The intent the episode lists send: the request under "easyplex_media_key". */
    private static Intent intentFor(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class);
        // Only the id, "720p", the title and the url are filled in; the remaining fields are null
        // or zero.
        intent.putExtra("easyplex_media_key", PlaybackRequest.create("7", null, "720p", "0", "Title", url, null, null, null, null,
                null, null, null, null, null, null, 0, 0, null, null, 0, 0, null, null, 0F, null, null, 0));
        return intent;
    }

    @Test
    public void preparesThePlayerWithTheGivenUrl() throws Exception {
        // A downloaded file: half a second of 8 kHz mono 16-bit PCM silence as WAV.
        File file = File.createTempFile("stream", ".wav");
        // At 16000 bytes per second, 8000 data bytes last 0.5 s, which gives the 500 ms duration
        // asserted below.
        int dataSize = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // Same header layout as PlayerTestBase.wavUrl: 44 bytes for PCM, mono, 8000 Hz, 16 bits.
        wav.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataSize).put("WAVEfmt ".getBytes("US-ASCII"))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes("US-ASCII")).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        String url = Uri.fromFile(file).toString();
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class, intentFor(url)).setup().get();

        assertEquals(Uri.parse(url), player.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        // Its source is read: the player is ready (or, on a fast machine, already through the half second).
        Await.untilAdvancing(() -> player.exoPlayer.getPlayerError() != null
                || player.exoPlayer.getPlaybackState() == Player.STATE_READY
                || player.exoPlayer.getPlaybackState() == Player.STATE_ENDED);
        assertNull(player.exoPlayer.getPlayerError());
        assertTrue(player.exoPlayer.getPlaybackState() == Player.STATE_READY
                || player.exoPlayer.getPlaybackState() == Player.STATE_ENDED);
        // 8000 bytes at 16000 bytes per second is 500 ms.
        assertEquals(500L, player.exoPlayer.getDuration());
        assertEquals(player.exoPlayer, player.binding.playerView.getPlayer());
    }

    @Test
    public void showsTheErrorWhenTheStreamCannotBePlayed() throws Exception {
        File file = File.createTempFile("broken", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Plain text has no container the player can parse, so preparation ends in a player
            // error.
            out.write("not a video".getBytes("UTF-8"));
        }
        ActivityController<EasyPlexMainPlayer> controller =
                Robolectric.buildActivity(EasyPlexMainPlayer.class, intentFor(Uri.fromFile(file).toString())).setup();
        EasyPlexMainPlayer player = controller.get();

        Await.untilAdvancing(() -> player.exoPlayer.getPlayerError() != null);
        assertNotNull(player.exoPlayer.getPlayerError());
        assertEquals(View.VISIBLE, player.binding.errorText.getVisibility());
        // The activity is stopped once the error has been checked.
        controller.stop();
    }
}
