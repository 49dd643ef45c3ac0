/*
 * Extends BaseObservable so the dialog's bound fields can be notified; the state is plain public
 * fields.
 */
package dialog;

import androidx.databinding.BaseObservable;

/**
 * What the add-download dialog's fields hold: the link, the page it came from (referer) and the
 * file's checksum. Setting one from the clipboard notifies its field (checksum 1, referer 17,
 * url 26).
 */
public final class ClipboardState extends BaseObservable {
    public String url;
    public String referer;
    public String checksum;
    /** The file name and size the link answered with, once connected. */
    public String fileName;
    /**
     * Starts at -1 so an unknown size stays distinct from a real size of 0.
     */
    public long totalBytes = -1;
}
