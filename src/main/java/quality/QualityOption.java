/*
 * A plain holder with public mutable fields and no checks; either field is null until it is set.
 */
package quality;

/**
 * One playable link of a host page: its quality label and url.
 */
public class QualityOption {
    public String quality;
    public String url;
}
