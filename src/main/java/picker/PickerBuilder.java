/*
 * Builds and fires the image-pick request. A caller sets the public fields after construction and
 * before start(), which reads them once. start() picks a camera-capture or get-content intent by
 * imageSource, puts the crop and size settings on it as extras and launches it for a result.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import pickersource.ImageSource;

/**
 * Picks an image for the activity: the settings are set on the fields, then start() opens the
 * gallery (a document of one of mimeTypes) or the camera. The picked image comes back to the
 * activity's onActivityResult under REQUEST_CODE, with the crop ratio and the largest size it is
 * to be cut to as extras of the request.
 */
public class PickerBuilder {

    /**
     * The caller's onActivityResult must compare requestCode with this value to tell this pick
     * apart from its other results.
     */
    public static final int REQUEST_CODE = 2404;
    public static final String EXTRA_CROP = "picker.crop";
    public static final String EXTRA_CROP_X = "picker.crop_x";
    public static final String EXTRA_CROP_Y = "picker.crop_y";
    public static final String EXTRA_MAX_WIDTH = "picker.max_width";
    public static final String EXTRA_MAX_HEIGHT = "picker.max_height";

    public final Activity activity;
    public ImageSource imageSource = ImageSource.GALLERY;
    public String[] mimeTypes = new String[]{"image/*"};
    public boolean crop;
    public float cropX;
    public float cropY;
    public int maxWidth;
    public int maxHeight;

    public PickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        Intent intent;
        // Any source other than CAMERA, including the GALLERY default, takes the get-content
        // branch.
        if (imageSource == ImageSource.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Get-content needs one type; the mime-types extra then lets the picker accept each
            // entry of mimeTypes, e.g. both image/png and image/jpeg.
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        // These extras go on the request for either source, so the crop and size settings travel
        // with it.
        intent.putExtra(EXTRA_CROP, crop);
        intent.putExtra(EXTRA_CROP_X, cropX);
        intent.putExtra(EXTRA_CROP_Y, cropY);
        intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
        intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
