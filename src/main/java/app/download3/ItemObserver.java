package app.download3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.zalmerix.R;

import java.io.File;

import serie.DownloadRequest;

/**
 * Receives the media record of a tapped download and offers the ways to play its file: a video
 * player app, the app's own player, or the cast app (CastDialogListener / CastIntentDialogListener). A download with no
 * record can't be played from here and says so.
 */
public final class ItemObserver implements Observer<DownloadRequest> {
    public final ItemAdapter.ItemHolder owner;
    public final Context context;
    public final DownloadItem item;

    public ItemObserver(ItemAdapter.ItemHolder owner, Context context, DownloadItem item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public void onChanged(DownloadRequest request) {
        if (request == null) {
            Toast.makeText(context, R.string.download_not_playable, Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(item.dirPath.getPath(), item.fileName);
        String link = Uri.fromFile(file).toString();
        // Other apps get a content Uri: a file Uri leaving the app throws FileUriExposedException.
        Uri shared = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.webCast).setOnClickListener(new CastDialogListener(this, shared.toString(), request, context, dialog, 0));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new CastIntentDialogListener(this, shared.toString(), request, context, dialog, 1));
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(shared, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, request.getTitle()));
            dialog.hide();
        });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            app.ui.AppUtils.startPlayer(context, link, null, null, request.getTitle(), false);
            dialog.hide();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
