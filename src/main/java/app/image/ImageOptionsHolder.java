package app.image;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Transition options shared by image requests.
 */
public final class ImageOptionsHolder {

    /**
     * A cross-fade from the placeholder to the loaded image.
     */
    public static DrawableTransitionOptions getOptions() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
