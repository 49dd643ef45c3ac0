package sorting;

import java.util.Comparator;

import app.download3.DownloadItem;

/**
 * The order the download list shows its rows in.
 */
public interface DownloadSortFunction extends Comparator<DownloadItem> {
}
