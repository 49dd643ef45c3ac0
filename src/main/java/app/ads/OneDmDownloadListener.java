/*
 * A single click handler whose target, first and second objects are read differently depending on
 * kind. Kind 2 casts target to a download row holder, takes first as the link and second as the
 * Dialog, sends the link to the 1DM package through DownloadOptionListener.sendTo, then dismisses
 * the dialog. Kind 5 casts target to the streaming activity and sends that activity's current
 * link. Any other kind does nothing.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.ui.adapters.DownloadAdapter;

import com.zalmerix.ui.streaming.StreamingetailsActivity;

/**
 * Hands a link to the 1DM download manager: kind 2 a download row's link (then closes its
 * dialog), kind 5 the live channel of the streaming screen.
 */
public final class OneDmDownloadListener implements View.OnClickListener {
    /**
     * The package the link is sent to, passed to sendTo in both branches.
     */
    public static final String ONE_DM_PACKAGE = "idm.internet.download.manager";

    public final int kind;
    /**
     * Its type depends on kind: a DownloadAdapter.DownloadViewHolder for kind 2 and a
     * StreamingetailsActivity for kind 5. A mismatch throws ClassCastException.
     */
    public final Object target;
    public final Object first;
    public final Object second;

    public OneDmDownloadListener(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // The holder's adapter supplies the context; first must be a String link.
                DownloadOptionListener.sendTo(((DownloadAdapter.DownloadViewHolder) target).outer.context,
                        (String) first, ONE_DM_PACKAGE);
                ((Dialog) second).dismiss();
                // The dialog is dismissed only after the link has been sent.
                return;
            case 5:
                // first is the channel's title, second its id; the link is the shown channel's.
                StreamingetailsActivity activity = (StreamingetailsActivity) target;
                // Nothing is sent when no channel is shown or the channel has no link.
                if (activity.media != null && activity.media.getLink() != null) {
                    DownloadOptionListener.sendTo(activity, activity.media.getLink(), ONE_DM_PACKAGE);
                }
                return;
            default:
        }
    }
}
