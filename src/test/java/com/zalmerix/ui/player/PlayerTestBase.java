/*
 * Shared setup for the player tests. Before each test it starts a local backend, points the API
 * URLs at it, stores the licence preference and then saves the backend's settings into the same
 * preferences; after each test it stops the backend. Subclasses start playback through AppUtils,
 * which sends an activity intent, and then call startSentPlayer to build the player from that
 * intent. wavUrl supplies a local audio stream of a chosen length for tests that need playback to
 * end quickly.
 */
package com.zalmerix.ui.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import backend.BackendServer;
import integrity.IntegrityKeys;
import network.ApiUrls;
import testutil.BackendSettings;

/** The player screen against the backend replacement, with the backend's settings saved. */
public abstract class PlayerTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the "Preferences" file the app's code reads; tests edit this instance to change
     * settings, accounts and the licence key.
     */
    protected final SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        // The player's jobs run behind the licence gate: its preference is set here.
        preferences.edit().putString(IntegrityKeys.prefKey(), "licensed").commit();
        // Settings are saved after the licence key; tests that need other values call
        // BackendSettings.save again with extra keys.
        BackendSettings.save(backend, preferences);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** A playable stream: seconds of 8 kHz mono 16-bit PCM silence as a WAV file. */
    protected static String wavUrl(int seconds) throws Exception {
        File file = File.createTempFile("stream", ".wav");
        // 8000 samples per second of 2 bytes each on one channel gives 16000 bytes per second, so
        // wavUrl(1) has 16000 data bytes and a file of 16044 bytes.
        int dataSize = 16000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        // RIFF chunk size is the file length minus 8 (36 plus the data size). The fmt chunk is 16
        // bytes long: PCM format 1, one channel, 8000 Hz, 16000 bytes per second, block align 2
        // and 16 bits. The data bytes stay zero from allocate, which is silence.
        wav.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataSize).put("WAVEfmt ".getBytes("US-ASCII"))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes("US-ASCII")).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return Uri.fromFile(file).toString();
    }

    /** The player started with the intent the app sent last. */
    protected ActivityController<EasyPlexMainPlayer> startSentPlayer() {
        // This takes the next queued intent, so a second call gets the intent sent after it;
        // StockMediaTest relies on this to start two players in turn.
        Intent sent = shadowOf(app).getNextStartedActivity();
        // setup() runs the activity through create, start, resume and visible, so the player has
        // been prepared when this returns.
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, sent).setup();
    }
}
