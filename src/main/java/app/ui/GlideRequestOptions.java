/*
 * Lets callers chain Glide option calls, such as centerCrop().override(w,
 * h).diskCacheStrategy(...), and still hold a GlideRequestOptions at the end without casting at
 * the call site. The overrides add no behaviour of their own: settings, transformations and
 * locking all come from RequestOptions.
 */
package app.ui;

/**
 * Subclass of Glide's RequestOptions whose overrides mostly call the superclass and cast the
 * result to GlideRequestOptions. The cast throws ClassCastException if the superclass ever returns
 * an instance of another class.
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override public GlideRequestOptions signature(com.bumptech.glide.load.Key factory) {
        return (GlideRequestOptions) super.signature(factory);
    }

    @Override public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> strategy) {
        return (GlideRequestOptions) super.transform(strategy);
    }

    @Override public GlideRequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    /**
     * Merges the values set on another options object into this one. The argument may be any
     * BaseRequestOptions subclass; only the returned object is cast.
     */
    @Override public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    /**
     * Object.clone keeps the runtime class, so the superclass's copy is itself a
     * GlideRequestOptions and the cast holds for the copy.
     */
    @Override public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    /**
     * Takes a raw Class, so the argument is not type-checked at compile time.
     */
    @Override public GlideRequestOptions decode(Class decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @Override public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy transformation) {
        return (GlideRequestOptions) super.diskCacheStrategy(transformation);
    }

    @Override public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Locks the options, as the superclass does.
     */
    @Override public GlideRequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    /**
     * Passes its single int to the superclass's override(int), which uses it as both width and
     * height; override(200), for example, asks for 200 by 200 pixels.
     */
    @Override public GlideRequestOptions override(int priority) {
        return (GlideRequestOptions) super.override(priority);
    }

    @Override public GlideRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }
}
