/*
 * Glide target that, once the bitmap arrives, stores it in slot 0 of the caller's shared array and
 * posts the link notification with the stored title, message and link.
 */
package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmerix.ui.notifications.NotificationManager;

/**
 * Receives a message's image and then shows its notification, which opens the message's link.
 * A failed load shows nothing: the link notification needs its picture.
 */
public final class LinkNotificationTarget extends CustomTarget<Bitmap> {
    public final NotificationManager service;
    public final Bitmap[] result;
    public final String title;
    public final String message;
    /**
     * Handed unchanged to showLinkNotification.
     */
    public final String link;

    public LinkNotificationTarget(NotificationManager service, Bitmap[] result, String title, String message, String link) {
        this.service = service;
        this.result = result;
        this.title = title;
        this.message = message;
        this.link = link;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        result[0] = resource;
        NotificationManager.showLinkNotification(service, resource, title, message, link);
    }

    /**
     * With no bitmap no notification is posted at all, and slot 0 of the result array keeps
     * whatever the caller put there.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
