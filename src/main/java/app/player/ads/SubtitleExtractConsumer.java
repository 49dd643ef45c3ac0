/*
 * Consumer that unpacks one zip entry into the external files area of the player reached through
 * its owner. Kind 0 expects a subtitle download callback and writes 1.srt; any other kind expects
 * an ASS download callback and writes 1.vtt. Errors from the zip library are printed and
 * swallowed, and completion is still logged afterwards.
 */
package app.player.ads;

import com.google.android.exoplayer2.util.Log;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SubtitleDownloadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.AssDownloadCallback;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import observers.ResultObserver;
import zip.ZipExtractor;
import zip.result.ZipResult;
import zip.result.ZipResultItem;

public final class SubtitleExtractConsumer implements Consumer {
    public final Object owner;
    /**
     * 0 selects the SubtitleDownloadCallback branch, any other value the AssDownloadCallback
     * branch; owner must be of the matching type.
     */
    public final int kind;
    public final File file;

    public SubtitleExtractConsumer(Object owner, File file, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override public final void accept(Object value) {
        switch (kind) {
            case 0: {
                SubtitleDownloadCallback observer = (SubtitleDownloadCallback) owner;
                File file = this.file;
                // A value that is not a ZipResultItem throws ClassCastException before the archive
                // is opened.
                ZipResult result = (ZipResultItem) value;
                try {
                    ZipExtractor helper = new ZipExtractor(file);
                    // The absolute path of the device data directory is the type argument, naming
                    // a subdirectory under the app's external files directory.
                    java.io.File destDir = observer.outer.getExternalFilesDir(
                            android.os.Environment.getDataDirectory().getAbsolutePath());
                    // Kind 0 always writes "1.srt", so each extraction of this kind uses the same
                    // file name.
                    helper.extract(result.entry, String.valueOf(destDir), "1.srt");
                } catch (ZipException e) {
                    // Only printed, so the caller sees no error and the log line below still runs.
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
            default: {
                AssDownloadCallback observer = (AssDownloadCallback) owner;
                File file = this.file;
                ZipResult result = (ZipResultItem) value;
                try {
                    ZipExtractor helper = new ZipExtractor(file);
                    java.io.File destDir = observer.outer.getExternalFilesDir(
                            android.os.Environment.getDataDirectory().getAbsolutePath());
                    // The non-zero kind writes 1.vtt, so the same archive entry gets a different
                    // file name than under kind 0.
                    helper.extract(result.entry, String.valueOf(destDir), "1.vtt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
        }
    }
}
