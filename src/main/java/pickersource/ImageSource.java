/*
 * Chooses which of the two intents PickerBuilder.start() builds; GALLERY is its default.
 */
package pickersource;

/**
 * Where the image picker takes the image from.
 */
public enum ImageSource {
    GALLERY,
    CAMERA
}
