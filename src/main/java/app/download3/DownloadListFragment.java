package app.download3;

import androidx.fragment.app.Fragment;

/**
 * A page of the download screen's pager, listing the downloads of one tab (queued or completed).
 * The list filter reads only its flags.
 */
public class DownloadListFragment extends Fragment {
    public static final int DEFAULT_FLAGS = 0;
}
