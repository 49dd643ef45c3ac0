/*
 * Supplies the Glide options that image loads reuse: a cross-fade transition under two names, and
 * a request option that keeps every disk-cache form.
 */
package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Transition options shared by image requests.
 */
public final class ImageOptionsHolder {

    /**
     * A cross-fade from the placeholder to the loaded image.
     */
    public static DrawableTransitionOptions getOptions() {
        // Returns a new options object on each call, so a caller may change its copy without
        // affecting others.
        return DrawableTransitionOptions.withCrossFade();
    }

    /** The same cross-fade, as the player's up-next panel names it. */
    public static DrawableTransitionOptions defaultOptions() {
        return getOptions();
    }

    /**
     * The options of the up-next posters: they are requested again on every tick, so the
     * decoded image is cached as well as the source.
     */
    public static RequestOptions getRequestOptions() {
        return RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
    }
}
