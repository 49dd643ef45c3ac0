/*
 * Plain public fields that the download details dialog reads. DownloadDetailViewModel fills
 * freeSpace when it is created and downloaded on each size calculation.
 */
package viewmodel;

import androidx.databinding.BaseObservable;

/**
 * What the download details dialog has worked out about the file so far: its size, its MD5
 * checksum, the free space of its folder, and where each calculation stands. The binding listens
 * to property 12 (size status), 20 (size), 21 (checksum status) and the others by id.
 */
public class CalculationState extends BaseObservable {

    public enum Status {
        UNKNOWN, CALCULATION, CALCULATED
    }

    public String size;
    public String checksum;
    public long freeSpace;
    /** Bytes of the file on disk so far. */
    public long downloaded;
    /**
     * Both statuses start as UNKNOWN.
     */
    public Status sizeStatus = Status.UNKNOWN;
    public Status checksumStatus = Status.UNKNOWN;
}
