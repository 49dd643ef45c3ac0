/*
 * One shared centre-crop instance under three names, so every request applies the same
 * transformation object.
 */
package app.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The shared centre-crop transformation of image requests.
 */
public final class CenterCropTransform extends CenterCrop {
    public static final CenterCropTransform INSTANCE = new CenterCropTransform();
    public static final CenterCropTransform CENTER_CROP = INSTANCE;
    public static final CenterCropTransform DEFAULT = INSTANCE;
}
