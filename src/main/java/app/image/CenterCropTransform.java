package app.image;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The shared centre-crop transformation of image requests.
 */
public final class CenterCropTransform {
    public static final CenterCrop INSTANCE = new CenterCrop();
    public static final CenterCrop CENTER_CROP = INSTANCE;
    public static final CenterCrop DEFAULT = INSTANCE;
}
