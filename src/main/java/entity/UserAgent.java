/*
 * The constructor sets only the string, leaving id at 0 and readOnly false.
 */
package entity;

/**
 * A user agent the downloader may send. readOnly rows are the ones the app put there itself.
 */
public class UserAgent {
    public long id;
    public String userAgent;
    public boolean readOnly;

    public UserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
