/*
 * Builds the Intent that opens StreamingetailsActivity for a channel and starts it from any
 * context. The channel goes in the "movie" extra, an optional link goes in the Intent data, and
 * the flags and start call follow newTask and requestCode.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalmerix.ui.streaming.StreamingetailsActivity;

import serie.MediaItem2;

/**
 * Opening the live-stream details screen from a list: the channel goes in the "movie" extra, as
 * the screen reads it.
 */
public final class Config {

    /**
     * No instances; the class holds only the static opener.
     */
    private Config() {
    }

    /**
     * Opens the details of the channel. newTask starts it in a task of its own (for a context
     * that is not an activity); data, when given, is the link the screen reads the channel's id
     * from; a requestCode of 0 or more asks an activity context for a result, -1 asks for none.
     */
    public static void openStreamingActivity(Context context, MediaItem2 show, boolean newTask, Uri data, int requestCode) {
        Intent intent = new Intent(context, StreamingetailsActivity.class);
        intent.putExtra("movie", show);
        if (data != null) {
            intent.setData(data);
        }
        if (newTask) {
            // Android needs this flag when an activity is started from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A result is asked for only from an Activity: requestCode 5 from an application context
        // falls through to a plain start with no result, as does -1 from an activity.
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }
}
