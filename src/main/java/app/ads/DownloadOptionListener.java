/*
 * One click listener serves two dialog rows, chosen by kind. Kind 1 treats target as a
 * download-list row and item as a URL string for the app named by ADM_PACKAGE; kind 2 treats
 * target as a my-list row and item as a MediaItem2 removed with false. target and item must match
 * the kind, or the casts throw ClassCastException.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.adapters.DownloadAdapter;

import lists.MyListAdapter;

import serie.MediaItem2;

/**
 * Click listener of a row's bottom dialog; kind picks the action: 1 hands the link to ADM, 2
 * takes the title off the user's list (offline). The dialog closes after either.
 */
public final class DownloadOptionListener implements View.OnClickListener {
    public static final String ADM_PACKAGE = "com.dv.adm";

    public final Object target;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public DownloadOptionListener(Object target, Object item, Dialog dialog, int kind) {
        this.target = target;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                sendTo(((DownloadAdapter.DownloadViewHolder) target).outer.context, (String) item, ADM_PACKAGE);
                dialog.dismiss();
                return;
            case 2:
                ((MyListAdapter.ViewHolder) target).outer.removeFromList((MediaItem2) item, false);
                dialog.dismiss();
                return;
            // Any other kind does nothing and leaves the dialog open.
            default:
        }
    }

    /**
     * Opens url in the download manager app packageName; without that app, its store page.
     */
    public static void sendTo(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Restricting the intent to packageName is what makes startActivity throw
        // ActivityNotFoundException when that app is missing, which sends control to the catch.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
