/*
 * Collects an icon, flags, a tap intent and an optional picture in its own members. build copies
 * them into the compat builder just before the parent builds, so they can be set in any order
 * beforehand.
 */
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder with the members the app sets directly: notification holds the
 * small icon and the flags the built notification gets, contentIntent the intent a tap sends, and
 * a PictureStyle for a big picture.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Context context;
    public final Notification notification;
    public PendingIntent contentIntent;
    public PictureStyle pictureStyle;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.context = context;
        this.notification = new Notification();
    }

    /**
     * Sets or clears one of the notification's flags (Notification.FLAG_*).
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            // Bits are set or cleared without touching the others: setFlag(FLAG_AUTO_CANCEL, true)
            // turns flags 0 into 16, and passing false brings it back to 0.
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setStyle(PictureStyle style) {
        this.pictureStyle = style;
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        // Of all the flags, only auto-cancel is passed on to the built notification.
        setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        setContentIntent(contentIntent);
        if (pictureStyle != null) {
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            if (pictureStyle.picture != null) {
                Drawable drawable = pictureStyle.picture.loadDrawable(context);
                // Only a bitmap drawable can become the big picture; any other drawable leaves the
                // style without a picture.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    style.bigPicture(bitmap);
                }
            }
            // super.setStyle is needed here because this class's own setStyle takes a PictureStyle
            // and only stores it.
            super.setStyle(style);
        }
        return super.build();
    }
}
