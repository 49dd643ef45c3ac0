/*
 * Checks that a PlaybackRequest put into an Intent arrives intact after the extras bundle goes
 * through a Parcel, the way extras cross to another component. Sameness is judged by comparing the
 * bytes each request writes with writeToParcel, so every written field counts without relying on
 * equals.
 */
package download;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRequestTest {

    /**
     * Uses a fresh Parcel per call and recycles it once the bytes are copied out.
     */
    private static byte[] marshall(PlaybackRequest request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void requestReachesThePlayerUnchanged() {
        // Nullable numbers both set and unset, so every null flag is written and read back.
        PlaybackRequest sent = PlaybackRequest.create("4", null, "HD", "1", "Dark", "http://v/e1.mp4", "p.jpg", null,
                40, "S1", "1", "5", "Secrets", "1", null, "40", 1, 0, "tt1", "b.jpg", 120, null,
                "Dark", "Drama", 8.5F, null, null, 0);
        Intent intent = new Intent().putExtra("easyplex_media_key", sent);

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        // Rewinds to the start, since readBundle would otherwise read from the end of the written
        // data.
        parcel.setDataPosition(0);
        Bundle extras = parcel.readBundle(PlaybackRequest.class.getClassLoader());
        parcel.recycle();
        PlaybackRequest received = extras.getParcelable("easyplex_media_key");

        assertArrayEquals(marshall(sent), marshall(received));
    }
}
