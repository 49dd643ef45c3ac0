/*
 * Reacts to a quality picked from a list for an episode. With a connected cast session the picked
 * URL is sent to that session. Otherwise, when the default player setting is 1, a bottom dialog
 * offers four player buttons. Each button is wired to a listener carrying the picked index, the
 * owner, the list and the episode. Any other setting streams the picked URL straight away.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import quality.QualityOption;

import model.Episode;
import model.EpisodeSource;

import java.util.ArrayList;

public final class StreamPickerClickListener implements DialogInterface.OnClickListener {
    public final Episode item;
    /**
     * Quality options shown in the list; the index received by onClick selects one of them.
     */
    public final ArrayList items;
    public final QualitySelectionListener owner;
    /**
     * Index of the episode source this list was opened for, separate from the quality index passed
     * to onClick.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Episode item = this.item;
        ArrayList path = this.items;
        QualitySelectionListener owner = this.owner;
        EpisodeAdapterOwner.EpisodeHolder host = owner.holder;

        CastSession castSession = androidx.datastore.preferences.protobuf.e_2.b(host.outer.context);
        // Casting is chosen only when a session exists and reports connected; a null or
        // disconnected session falls through to local playback.
        if (castSession != null && castSession.isConnected()) {
            // Cast connected
            host.startCasting(item, castSession, ((QualityOption) path.get(i)).url);
        } else {
            EpisodeAdapterOwner adapter = host.outer;
            // A default player value of 1 lets the user choose a player, and any other value skips
            // the chooser.
            if (adapter.settingsManager.getSettings().getDefaultPlayer() == 1) {

                // Initialize dialog variables
                Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));

                // Setup dialog
                DialogUtils.applyLayoutParams(dialog, lp);
                // Bottom gravity with MATCH_PARENT width and height make the chooser a
                // full-size bottom sheet.
                lp.gravity = Gravity.BOTTOM;
                // Bottom gravity with MATCH_PARENT width and height make the chooser a full-size
                // bottom sheet.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                // Get player buttons
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxplayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplex = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout cast = dialog.findViewById(R.id.webCast);

                // Setup action listeners
                vlc.setOnClickListener(new ActionClickListener(i, 1, dialog, owner, path, item));
                // The first three button listeners take the picked quality index i and an action
                // code for their branch; the remaining button gets position and the whole list as
                // well.
                mxplayer.setOnClickListener(new ChoiceDialogClickListener(i, 0, dialog, owner, path, item));
                cast.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(i, 1, dialog, owner, path, item));
                easyplex.setOnClickListener(new QualityOptionClickListener(owner, item, position, items, i, dialog));

                // Show and configure the dialog
                dialog.show();
                dialog.getWindow().setAttributes(lp);

                // Setup close button
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 2));

                // Show and configure the dialog again (same as before)
                dialog.show();
                dialog.getWindow().setAttributes(lp);

            } else {
                String url = ((QualityOption) path.get(i)).url;
                // Streams the source at position together with the URL picked at i, so both
                // indices must be valid for their lists.
                host.startStreaming(position, item, (EpisodeSource) item.getSources().get(position), url);
            }
        }
    }

    public StreamPickerClickListener(QualitySelectionListener owner, Episode item, ArrayList items, int i) {
        this.owner = owner;
        this.item = item;
        this.items = items;
        this.position = i;
    }
}
