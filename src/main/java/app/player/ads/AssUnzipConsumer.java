/*
 * Consumer that extracts one entry of a zip archive into the external files area of the player
 * reached through the subtitle callback, always under the name 1.ass, then logs that the unzip
 * completed.
 */
package app.player.ads;

import com.google.android.exoplayer2.util.Log;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SubtitleDownloadCallback;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import zip.ZipExtractor;
import zip.result.ZipResult;
import zip.result.ZipResultItem;

public final class AssUnzipConsumer implements Consumer {
    public final SubtitleDownloadCallback owner;
    public final File file;

    public AssUnzipConsumer(SubtitleDownloadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override public final void accept(Object value) {
        SubtitleDownloadCallback observer = owner;
        File file = this.file;
        // The value must be a ZipResultItem; any other type throws ClassCastException before
        // extraction starts.
        ZipResult result = (ZipResultItem) value;
        try {
            ZipExtractor helper = new ZipExtractor(file);
            // The data directory's absolute path is the type argument, so the file lands in a
            // subdirectory of that name; if the call returns null, String.valueOf turns it into
            // the text "null".
            java.io.File destDir = observer.outer.getExternalFilesDir(
                    android.os.Environment.getDataDirectory().getAbsolutePath());
            helper.extract(result.entry, String.valueOf(destDir), "1.ass");
        } catch (ZipException e) {
            e.printStackTrace();
        }
        Log.i("TAG", "file unzip completed");
    }
}
