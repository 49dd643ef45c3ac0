/*
 * Reads a source link out of the payload according to kind and launches it as a video in a fixed
 * player package, then hides the sheet. open is static and needs only a context and a link.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ad.AdSlot;
import serie.MediaItem2;

/**
 * The MX Player row of a player chooser sheet: the chosen source opens in MX Player, or its store
 * page when the app is missing, and the sheet is hidden. kind 2: payload is a search result's
 * MediaItem2 and index a source of its first episode. kind 3: payload is the AdSlot of a
 * continue-watching episode and index a source of its first episode.
 */
public final class MxPlayerOpenListener implements View.OnClickListener {
    /**
     * This is a position in the first episode's source list. A value out of range makes onClick
     * throw before anything opens.
     */
    public final int index;
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Dialog dialog;

    public MxPlayerOpenListener(int index, int kind, Object owner, Object payload, Dialog dialog) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String link;
        // Any kind other than 2 takes the AdSlot branch, so the payload's runtime type must match
        // kind or the cast throws ClassCastException.
        switch (kind) {
            case 2:
                // Only group 0 and its episode 0 are read, so an empty group list or episode list
                // throws here.
                link = ((MediaItem2) payload).getGroups().get(0).getEpisodes().get(0).getSources().get(index).getLink();
                break;
            default:
                link = ((AdSlot) payload).getEpisodes().get(0).getSources().get(index).getLink();
                break;
        }
        open(view.getContext(), link);
        dialog.hide();
    }

    public static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(link), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
        }
    }
}
