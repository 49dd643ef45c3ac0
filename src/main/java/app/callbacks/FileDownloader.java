/*
 * Only holds the FileDownloadCallback interface. Its single method may throw zip4j's ZipException,
 * which whoever calls onFileDownloaded has to handle.
 */
package app.callbacks;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

/**
 * The callback of a finished file download (a subtitle archive, for one): told with the local
 * file once it is complete.
 */
public final class FileDownloader {

    public interface FileDownloadCallback {
        void onFileDownloaded(File file) throws ZipException;
    }
}
