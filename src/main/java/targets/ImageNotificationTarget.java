/*
 * Glide target that hands the loaded bitmap both to the caller, through the shared one-slot array,
 * and to NotificationManager.showNotification with the title and message it was built with.
 */
package targets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmerix.ui.notifications.NotificationManager;

/**
 * Receives a message's image and then shows its notification, which opens the app; a failed
 * load shows it without the picture.
 */
public final class ImageNotificationTarget extends CustomTarget<Bitmap> {
    public final NotificationManager service;
    public final Bitmap[] result;
    public final String title;
    public final String message;

    public ImageNotificationTarget(NotificationManager service, Bitmap[] result, String title, String message) {
        this.service = service;
        this.result = result;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The caller keeps this one-element array, so slot 0 lets it read the bitmap after the
        // asynchronous load; a failed load leaves the slot untouched.
        result[0] = resource;
        NotificationManager.showNotification(service, resource, title, message);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        NotificationManager.showNotification(service, null, title, message);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
