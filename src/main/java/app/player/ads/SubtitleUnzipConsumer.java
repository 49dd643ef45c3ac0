/*
 * Extracts one entry from a downloaded zip into the app's external files directory as a subtitle
 * file named 1.ass. kind picks how target is read: 0 treats it as an SrtDownloadCallback and uses
 * its player as context, and other values treat it as a ServerViewHolder and use its adapter's
 * context.
 */
package app.player.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SrtDownloadCallback;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import zip.ZipExtractor;
import zip.result.ZipResult;
import zip.result.ZipResultItem;

public final class SubtitleUnzipConsumer implements Consumer {
    public final int kind;
    public final Object target;
    /**
     * Zip archive the entry is read from.
     */
    public final File file;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                SrtDownloadCallback callback = (SrtDownloadCallback) target;
                File file = this.file;
                ZipResult zipResult = (ZipResultItem) value;

                callback.getClass();
                try {
                    // The directory is the external files dir for a type string built from the
                    // data directory path; the entry is written under the fixed name 1.ass, so
                    // every extraction targets the same file name.
                    new ZipExtractor(file).extractFile(zipResult.fileName, String.valueOf(callback.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                } catch (ZipException e) {
                    // A failed extraction is only printed, and the completion log below is written
                    // either way.
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
            default: {
                app.player.ads2.ServerListAdapter.ServerViewHolder holder = (app.player.ads2.ServerListAdapter.ServerViewHolder) target;
                File file = this.file;
                ZipResult zipResult = (ZipResultItem) value;

                holder.getClass();
                int itemType = app.player.ads2.ServerListAdapter.ServerViewHolder.ITEM_TYPE;
                try {
                    // Same extraction as kind 0, differing only in which context provides the
                    // directory.
                    new ZipExtractor(file).extractFile(zipResult.fileName, String.valueOf(holder.adapter.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
        }
    }

    public SubtitleUnzipConsumer(Object target, File file, int kind) {
        this.kind = kind;
        this.target = target;
        this.file = file;
    }
}
