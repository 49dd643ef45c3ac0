/*
 * A plain mutable holder; every field is null until set.
 */
package app.network;

/**
 * One entry of a quality choice: the label shown, the file name and the url.
 */
public class Choice {
    public String label;
    public String name;
    public String url;
}
