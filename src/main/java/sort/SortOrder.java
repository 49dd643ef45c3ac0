/*
 * Pairs a Column with the inherited Direction and passes the column's enum name up as columnName;
 * comparator() turns the pair into a Comparator over DownloadInfo.
 */
package sort;

import java.util.Comparator;

import model.DownloadInfo;

/**
 * The download list's sort: none keeps the stored order, the others compare one column of the
 * downloads.
 */
public final class SortOrder extends Sorting {

    public enum Column {
        none, name, size, dateAdded, category
    }

    public final Column column;

    public SortOrder(Column column, Direction direction) {
        super(column.name(), direction);
        this.column = column;
    }

    /**
     * Orders two downloads by this column and direction; with none, every pair is equal.
     */
    public Comparator<DownloadInfo> comparator() {
        Comparator<DownloadInfo> comparator;
        switch (column) {
            case name:
                // String.valueOf turns a null file name into "null", so null names sort as that
                // word instead of throwing; case is ignored.
                comparator = (a, b) -> String.valueOf(a.fileName).compareToIgnoreCase(String.valueOf(b.fileName));
                break;
            case size:
                comparator = (a, b) -> Long.compare(a.totalBytes, b.totalBytes);
                break;
            case dateAdded:
                comparator = (a, b) -> Long.compare(a.dateAdded, b.dateAdded);
                break;
            case category:
                // Mime types compare case-sensitively, with the same null handling.
                comparator = (a, b) -> String.valueOf(a.mimeType).compareTo(String.valueOf(b.mimeType));
                break;
            default:
                // Returns before the direction check: an all-equal order is the same reversed, so
                // a stable sort keeps the stored order either way.
                return (a, b) -> 0;
        }
        // Example: size with DESC puts a 10 MB download before a 2 MB one.
        return direction == Direction.DESC ? comparator.reversed() : comparator;
    }
}
