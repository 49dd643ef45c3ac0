package viewmodel;

import androidx.databinding.BaseObservable;

/**
 * The editable details of a download as the details screen shows them: its link, file name,
 * folder, checksum and the two switches (unmetered networks only, retry). The binding writes the
 * edits back here and announces each field by its property id.
 */
public final class FileInfoState extends BaseObservable {
    public String link;
    public String name;
    /**
     * Folder only; DownloadDetailViewModel.calculateSize joins it with name to find the file.
     */
    public String path;
    public String checksum;
    /** Download over unmetered networks only. */
    public boolean toggle;
    /** Retry after a failure. */
    public boolean secondToggle;
}
