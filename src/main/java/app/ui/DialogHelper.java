/*
 * Builds and shows the app's small notice dialogs: login and payment errors, missing downloads,
 * streams, episodes or trailers, premium, and Wi-Fi. Each method creates a title-less dialog with
 * its layout and copies the window's layout parameters into p. It then forces a wrap-content size,
 * attaches a listener to the get-code button where the layout has one, and finishes with the close
 * button and the display. Where the display is done inline, the parameters are set on the window
 * after show(). showError simply reuses the no-stream dialog.
 */
package app.ui;

import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogShowUtil;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.TextUtil;
import app.player.ads2.SettingsDialogClickListener;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmerix.R;

/**
 * All methods are static and keep no state between calls.
 */
public final class DialogHelper {
    /**
     * requestWindowFeature has to run before setContentView, because Android throws if a window
     * feature is requested after content has been added.
     */
    public static void showLoginErrorDialog(AppCompatActivity activity) {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_error_login);
        // Cancelable, so the back key also dismisses the dialog.
        d.setCancelable(true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        // WRAP_CONTENT on both axes sizes the window to the layout's content.
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.findViewById(R.id.bt_getcode).setOnClickListener(new DismissDialogClickListener2(d, 15));
        d.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(d, 17));
        d.show();
        // Applied after show(), so the size set above is the last value the shown window receives.
        d.getWindow().setAttributes(p);
    }
    
    /**
     * Builds the dialog the same way as the login error dialog. The close button and the final
     * display go through DialogShowUtil.showWithClose, which receives the dialog, the close button
     * and the prepared parameters.
     */
    public static void showPaymentErrorDialog(AppCompatActivity activity) {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_error_payment);
        d.setCancelable(true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissListener2(d, 17));
        DialogShowUtil.showWithClose(d, 21, d.findViewById(R.id.bt_close), p);
    }
    
    /**
     * msg goes unchanged into the download_message view. The cast assumes that this id names a
     * TextView in this layout, and throws ClassCastException otherwise.
     */
    public static void showNoDownloadDialog(Context c, String msg) {
        Dialog d = androidx.activity.h_2.a(c, Window.FEATURE_NO_TITLE, R.layout.dialog_about_no_download, true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        ((TextView) d.findViewById(R.id.download_message)).setText(msg);
        d.findViewById(R.id.bt_getcode).setOnClickListener(new DialogButtonListener(d, 25));
        d.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(d, 11));
        d.show();
        d.getWindow().setAttributes(p);
    }
    
    /**
     * Same layout and size steps as showNoDownloadDialog, but with no message. showError also ends
     * up here.
     */
    public static void showNoStreamDialog(Context c) {
        Dialog d = androidx.activity.h_2.a(c, Window.FEATURE_NO_TITLE, R.layout.dialog_about_no_stream, true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.findViewById(R.id.bt_getcode).setOnClickListener(new DialogButtonListener(d, 24));
        d.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(d, 10));
        d.show();
        d.getWindow().setAttributes(p);
    }
    
    /**
     * There is no inline show() here: the last call receives the dialog, the close button and the
     * parameters, just as DialogShowUtil.showWithClose does elsewhere.
     */
    public static void showNoStreamEpisodeDialog(Context c) {
        Dialog d = androidx.activity.h_2.a(c, Window.FEATURE_NO_TITLE, R.layout.dialog_about_no_stream_episode, true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissClickListener(d, 17));
        com.google.android.exoplayer2.a_2.g(d, 25, d.findViewById(R.id.bt_close), p);
    }
    
    /**
     * Only a close button is wired, and no bt_getcode listener is set for this layout.
     */
    public static void showNoTrailerDialog(Context c) {
        Dialog d = androidx.activity.h_2.a(c, Window.FEATURE_NO_TITLE, R.layout.dialog_no_trailer, true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        com.google.android.exoplayer2.a_2.g(d, 23, d.findViewById(R.id.bt_close), p);
    }
    
    public static void showPremiumDialog(Context c) {
        // The only dialog-creation call in this class that passes false as its last argument;
        // every other such call passes true.
        Dialog d = androidx.activity.h_2.a(c, Window.FEATURE_NO_TITLE, R.layout.dialog_premuim, false);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.findViewById(R.id.bt_getcode).setOnClickListener(new CloseButtonListener(d, 19));
        TextUtil.showDialogWithClose(d, 22, d.findViewById(R.id.bt_close), p);
    }
    
    public static void showWifiDialog(Context c) {
        Dialog d = androidx.activity.h_2.a(c, Window.FEATURE_NO_TITLE, R.layout.dialog_about_wifi, true);
        WindowManager.LayoutParams p = androidx.lifecycle.p_2.d(0, d.getWindow());
        CastQueueUtil.copyWindowAttributes(d, p);
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Unlike the other get-code listeners, which receive only the dialog and a number, this
        // one also receives the Context c.
        d.findViewById(R.id.bt_getcode).setOnClickListener(new SettingsDialogClickListener(c, d, 1));
        DialogShowUtil.showWithClose(d, 22, d.findViewById(R.id.bt_close), p);
    }

    /**
     * A request failed: the same small dialog as a missing stream, so the user can retry.
     */
    public static void showError(Context c) {
        // Delegates entirely, so any change to the no-stream dialog also changes what errors look
        // like.
        showNoStreamDialog(c);
    }
}
