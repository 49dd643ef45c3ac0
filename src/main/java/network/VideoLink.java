/*
 * Pairs a quality label with a video id and a conversion key, and fills the inherited Choice
 * fields so the dialog can show the entry.
 */
package network;

import app.network.Choice;

/**
 * One link a video page offers for conversion: its quality, the page's video id and the key the
 * conversion request takes (ConvertRequest's "k" and "vid"). As a choice of the quality dialog it
 * shows the quality; the chosen entry carries the key.
 */
public class VideoLink extends Choice {
    public final String quality;
    public final String videoId;
    public final String key;

    public VideoLink(String quality, String videoId, String key) {
        this.quality = quality;
        this.videoId = videoId;
        this.key = key;
        this.label = quality;
        this.name = quality;
        // url holds the conversion key, not an address; label and name both show the quality.
        this.url = key;
    }
}
