/*
 * Consumer that extracts one zip entry to a fixed name in the app's external files area, with the
 * owner type and file name chosen by kind. Kind 0 uses a subtitle download callback and writes
 * 1.vtt, kind 1 an SRT download callback writing 1.srt, and any other value a server list view
 * holder writing 1.srt. The two callbacks reach a context through their outer player, the holder
 * through its adapter's context; a ZipException is printed and completion is logged anyway.
 */
package app.player.ads;

import com.google.android.exoplayer2.util.Log;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SubtitleDownloadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SrtDownloadCallback;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import app.player.ads2.ServerListAdapter;
import zip.ZipExtractor;
import zip.result.ZipResult;
import zip.result.ZipResultItem;

public final class SubtitleUnzipConsumer2 implements Consumer {
    public final Object owner;
    /**
     * 0, 1 or any other value, each requiring owner to be the type its branch casts to.
     */
    public final int kind;
    /**
     * Archive opened by every branch; the chosen entry comes from the consumed value.
     */
    public final File zipFile;

    public SubtitleUnzipConsumer2(Object owner, File zipFile, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.zipFile = zipFile;
    }

    @Override public final void accept(Object value) {
        switch (kind) {
            case 0: {
                SubtitleDownloadCallback observer = (SubtitleDownloadCallback) owner;
                File zipFile = this.zipFile;
                // value must be a ZipResultItem, whose entry is the member to extract.
                ZipResult result = (ZipResultItem) value;
                try {
                    ZipExtractor helper = new ZipExtractor(zipFile);
                    // The data directory's absolute path is the type argument, so output goes to a
                    // subdirectory of that name.
                    java.io.File destDir = observer.outer.getExternalFilesDir(
                            android.os.Environment.getDataDirectory().getAbsolutePath());
                    helper.extract(result.entry, String.valueOf(destDir), "1.vtt");
                } catch (ZipException e) {
                    // The error is only printed; the log line below runs either way.
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
            case 1: {
                // An SRT download callback owner; same steps as kind 0 but the entry is written as
                // 1.srt.
                SrtDownloadCallback observer = (SrtDownloadCallback) owner;
                File zipFile = this.zipFile;
                ZipResult result = (ZipResultItem) value;
                try {
                    ZipExtractor helper = new ZipExtractor(zipFile);
                    java.io.File destDir = observer.outer.getExternalFilesDir(
                            android.os.Environment.getDataDirectory().getAbsolutePath());
                    helper.extract(result.entry, String.valueOf(destDir), "1.srt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
            default: {
                // Owner is a server list view holder rather than a player callback.
                ServerListAdapter.ServerViewHolder holder = (ServerListAdapter.ServerViewHolder) owner;
                File zipFile = this.zipFile;
                ZipResult result = (ZipResultItem) value;
                try {
                    ZipExtractor helper = new ZipExtractor(zipFile);
                    // The context comes from the holder's outer adapter instead of a player
                    // activity.
                    java.io.File destDir = holder.outer.context.getExternalFilesDir(
                            android.os.Environment.getDataDirectory().getAbsolutePath());
                    // Same 1.srt name as kind 1, so both write the same file in the same
                    // directory.
                    helper.extract(result.entry, String.valueOf(destDir), "1.srt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
        }
    }
}
