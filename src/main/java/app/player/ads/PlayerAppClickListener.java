/*
 * Handles a tap in a list dialog for one of two hosts, chosen by the mode given at construction.
 * Mode 0 treats the host as the main player and sends the current stream to the external video app
 * whose label was tapped. Any other mode treats the host as the settings screen and stores the
 * tapped label as the subtitle background. Each external launch sends a User-Agent header bundle
 * under two extra keys. If the target app is not installed, that app's store page opens instead.
 */
package app.player.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.settings.SettingsActivity;

import app.ui.listeners.IntentExtras;
import app.ui.listeners.TextUtil;
import player.PlayerController;

import java.util.ArrayList;

public final class PlayerAppClickListener implements DialogInterface.OnClickListener
{
    /**
     * 0 selects the external-player branch. Every other value selects the settings branch, which
     * casts host to SettingsActivity.
     */
    public final int mode;

    public final androidx.fragment.app.FragmentActivity host;

    /**
     * Labels in the same order as the dialog rows, so items.get(which) is the tapped label. In
     * mode 0 a label that matches none of the three player names does nothing.
     */
    public final ArrayList items;



    public PlayerAppClickListener(androidx.fragment.app.FragmentActivity host, ArrayList items, int mode) {
        this.mode = mode;
        this.host = host;
        this.items = items;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final int mode = this.mode;
        final ArrayList items = this.items;
        final androidx.fragment.app.FragmentActivity host = this.host;
        switch (mode) {
            case 0: {
                // This cast throws ClassCastException if mode 0 is used with a host that is not an
                // EasyPlexMainPlayer.
                final EasyPlexMainPlayer player = (EasyPlexMainPlayer)host;
                if ("VLC".equals(items.get(which))) {
                    // VLC gets the stream info's video URL. The MX Player and Web Video Caster
                    // branches below use the controller's getThumbnailUri value as their data URI.
                    final String vlcLink = String.valueOf(player.streamInfo.getVideoUrl());
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(vlcLink), "video/*");
                    intent.setPackage("org.videolan.vlc");
                    intent.putExtra("title", player.streamInfo.title);
                    // The bundle returned by this helper is the one that receives the User-Agent.
                    // It is then attached under both the platform HTTP-headers key and the plain
                    // headers key.
                    final Bundle extras = IntentExtras.putExtraWithBundle(intent, "poster", player.streamInfo.poster);
                    extras.putString("User-Agent", player.settingsProvider.getSettings().getUserAgent());
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", extras);
                    intent.putExtra("headers", extras);
                    intent.putExtra("secure_uri", true);
                    // dismiss runs only after a successful launch. On ActivityNotFoundException
                    // the dialog stays open and the store page is opened instead.
                    try {
                        player.startActivity(intent);
                        dialog.dismiss();
                    } catch (final ActivityNotFoundException e2) {
                        final Intent vlPlayerIntent = new Intent("android.intent.action.VIEW");
                        vlPlayerIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                        player.startActivity(vlPlayerIntent);
                    }
                } else if ("MX PLAYER".equals(items.get(which))) {
                    final String mxLink = String.valueOf(((PlayerController) player.getPlayerController()).getThumbnailUri());
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(mxLink), "video/*");
                    intent.setPackage("com.mxtech.videoplayer.ad");
                    intent.putExtra("title", ((PlayerController) player.getPlayerController()).getDescription());
                    intent.putExtra("poster", ((PlayerController) player.getPlayerController()).getPosterUri());
                    final Bundle extras = new Bundle();
                    extras.putString("User-Agent", player.settingsProvider.getSettings().getUserAgent());
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", extras);
                    intent.putExtra("headers", extras);
                    intent.putExtra("secure_uri", true);
                    try {
                        player.startActivity(intent);
                        dialog.dismiss();
                    } catch (final ActivityNotFoundException e2) {
                        final Intent mxPlayerIntent = new Intent("android.intent.action.VIEW");
                        mxPlayerIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                        player.startActivity(mxPlayerIntent);
                    }
                } else if ("Web Video Caster".equals(items.get(which))) {
                    final String wvcLink = String.valueOf(((PlayerController) player.getPlayerController()).getThumbnailUri());
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(wvcLink), "video/*");
                    intent.setPackage("com.instantbits.cast.webvideo");
                    intent.putExtra("title", ((PlayerController) player.getPlayerController()).getDescription());
                    intent.putExtra("poster", ((PlayerController) player.getPlayerController()).getPosterUri());
                    final Bundle extras = new Bundle();
                    // Only the Web Video Caster bundle gets a Referer entry, and it is added
                    // before User-Agent.
                    TextUtil.putHeader(player.settingsProvider, extras, "Referer");
                    extras.putString("User-Agent", player.settingsProvider.getSettings().getUserAgent());
                    intent.putExtra("android.media.intent.extra.HTTP_HEADERS", extras);
                    intent.putExtra("headers", extras);
                    intent.putExtra("secure_uri", true);
                    // Unlike the VLC and MX Player branches, a successful launch here does not
                    // dismiss the dialog.
                    try {
                        player.startActivity(intent);
                    } catch (final ActivityNotFoundException e2) {
                        final Intent wvcPlayerIntent = new Intent("android.intent.action.VIEW");
                        wvcPlayerIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                        player.startActivity(wvcPlayerIntent);
                    }
                }
                break;
            }
            default: {
                final SettingsActivity activity = (SettingsActivity)host;
                // Saves the tapped label under subs_background. apply writes to disk
                // asynchronously.
                activity.editor.putString("subs_background", (String)items.get(which)).apply();
                activity.preferences.getString("subs_background", "Transparent");
                // The label text is built from the stored value and falls back to Transparent when
                // the key is absent.
                activity.binding.currentColorText.setText(String.format(activity.getString(R.string.current_color), activity.preferences.getString("subs_background", "Transparent")));
                dialog.dismiss();
                break;
            }
        }
    }
}
