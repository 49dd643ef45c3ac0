/*
 * Consumer that extracts one entry, given as a ZipResultItem, from the zip file held since
 * construction into the app's external files area. It passes "1.vtt" as the third argument to
 * ZipExtractor.extract. switchingField only decides where the Context comes from. Value 0 casts
 * the owner to an SrtDownloadCallback and uses its outer player. Any other value casts it to a
 * ServerListAdapter.ServerViewHolder and uses its adapter's context.
 */
package app.player.ads;

import android.os.Environment;

import com.google.android.exoplayer2.util.Log;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer.SrtDownloadCallback;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.exception.ZipException;

import app.player.ads2.ServerListAdapter;
import zip.ZipExtractor;
import zip.result.ZipResultItem;

public final class ZipExtractConsumer implements Consumer {

    public final File file;
    public final Object owner;
    public final int switchingField;

    public ZipExtractConsumer(Object o, File file, int i) {
        this.switchingField = i;
        this.owner = o;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switchingField) {
            case 0: {
                SrtDownloadCallback callback = (SrtDownloadCallback) this.owner;
                ZipResultItem entry = (ZipResultItem) obj;
                try {
                    // getExternalFilesDir receives the data directory's absolute path as its type,
                    // so the target is an app-specific subfolder named by that path.
                    new ZipExtractor(this.file)
                            .extract(entry.fileName,
                            String.valueOf(callback.outer.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath())), "1.vtt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                // The completion message is logged even after a ZipException, since the catch
                // above only prints the trace.
                Log.i("TAG", "file unzip completed");
                return;
            }
            default: {
                ServerListAdapter.ServerViewHolder viewHolder = (ServerListAdapter.ServerViewHolder) this.owner;
                ZipResultItem entry = (ZipResultItem) obj;
                int initialValue = ServerListAdapter.ServerViewHolder.INITIAL_VALUE;
                try {
                    new ZipExtractor(this.file)
                            .extract(entry.fileName,
                            String.valueOf(viewHolder.adapter.context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath())), "1.vtt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                return;
            }
        }
    }

}
