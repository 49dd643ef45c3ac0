/*
 * Hashes the file named by the view model's current FileInfoState, streaming it through a
 * MessageDigest and returning the digest as lower-case hex; kind 1 selects MD5 and every other
 * kind SHA-256.
 */
package tasks;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.Callable;

import viewmodel.DownloadDetailViewModel;
import viewmodel.FileInfoState;

/**
 * The background work of the download details screen; kind picks it. Kind 1 is the MD5 and kind
 * 2 the SHA-256 of the downloaded file (the folder and name the screen shows), as lower-case hex.
 */
public final class ViewModelTask implements Callable<String> {
    public final DownloadDetailViewModel viewModel;
    public final int kind;

    public ViewModelTask(DownloadDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public String call() throws Exception {
        FileInfoState fileInfo = viewModel.fileInfo;
        String dir = Uri.parse(fileInfo.path).getPath();
        File file = new File(dir != null ? dir : fileInfo.path, fileInfo.name);
        MessageDigest digest = MessageDigest.getInstance(kind == 1 ? "MD5" : "SHA-256");
        // A missing or unreadable file throws out of call to the caller, and try-with-resources
        // closes the stream either way.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each byte becomes two hex digits, so MD5 gives 32 characters and SHA-256 gives 64; a
            // byte of -1 prints as ff.
            hex.append(String.format(Locale.US, "%02x", b));
        }
        return hex.toString();
    }
}
