/*
 * Takes each zip result item and extracts that entry from the held zip file as a subtitle file,
 * logging when the step ends.
 */
package app.player.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SubtitleDownloadCallback;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import zip.ZipExtractor;
import zip.result.ZipResultItem;

public final class UnzipCompleteConsumer implements Consumer {
    public final SubtitleDownloadCallback playerTask;
    public final File zipFile;

    public UnzipCompleteConsumer(SubtitleDownloadCallback playerTask, File zipFile) {
        this.playerTask = playerTask;
        this.zipFile = zipFile;
    }

    @Override
    public void accept(Object item) {
        ZipResultItem entry = (ZipResultItem) item;
        // Extracts the entry into the app's files dir under the name "1.srt"
        try {
            // Every accepted entry gets the same target name, so the destination path does not
            // depend on which entry is extracted.
            new ZipExtractor(zipFile)
                    .extractFile(entry.entryName,
                    String.valueOf(playerTask.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())),
                    "1.srt");
        } catch (ZipException e) {
            // A ZipException is only printed; the completion log below still runs after a failed
            // extraction.
            e.printStackTrace();
        }
        Log.i("TAG", "file unzip completed");
    }
}
