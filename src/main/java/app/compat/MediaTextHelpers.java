/*
 * Forwarding helpers that set the media Uri on a MediaDescription builder and give a TextView the
 * AppCompat caption text appearance.
 */
package app.compat;

import android.media.MediaDescription;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.R;

public final class MediaTextHelpers {

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void applyCaptionAppearance(TextView view) {
        // The style id comes from AppCompat's R, not the app's own resources.
        view.setTextAppearance(R.style.Base_TextAppearance_AppCompat_Caption);
    }
}
