/*
 * Opens the main player on the trailer quality chosen in a dialog, then closes the trailer preview
 * activity.
 */
package dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.trailer.TrailerPreviewActivity;

import download.PlaybackRequest;
import quality.QualityOption;

import java.util.ArrayList;

public final class TrailerClickListener implements DialogInterface.OnClickListener {
    public final TrailerPreviewActivity.ClickHandler host;
    public final String mediaKey;
    public final ArrayList list;
    public final String title;

    public TrailerClickListener(TrailerPreviewActivity.ClickHandler host, String mediaKey, ArrayList list, String title) {
        this.host = host;
        this.mediaKey = mediaKey;
        this.list = list;
        this.title = title;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        TrailerPreviewActivity activity = host.activity;
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // The chosen row index selects the QualityOption whose url is played; for example, which =
        // 0 plays the first option in list.
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create("4", null, null, "trailer", mediaKey, ((QualityOption) list.get(which)).url, title, null, null, null, null, null, null,
                null, null, null, null, 0, null, null, 0, 0, null, null, 0.0F, null, null, 0));
        activity.startActivity(intent);
        // Finishing after startActivity removes the preview from the back stack, so backing out of
        // the player does not return to it.
        activity.finish();
    }
}
