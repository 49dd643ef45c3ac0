/*
 * Holds one nullable picture; NotificationBuilder reads it only in build, so a picture set later
 * still counts.
 */
package compat;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A big-picture notification style: the picture shown when the notification is expanded (none
 * when null). NotificationBuilder turns it into the platform's style when it builds.
 */
public final class PictureStyle {
    public IconCompat picture;
}
