/*
 * Acts on a choice from a dialog list, where i is the index of the clicked entry. In mode 0, i
 * indexes the item's streams, and extra is a possibly null CastSession. The stream then opens as
 * an embed, goes to the cast session, or plays locally, in that order of precedence. In other
 * modes, i indexes a list of QualityOption held in extra. The option is cast if a connected
 * session exists. Otherwise the player chooser setting decides: 1 builds a bottom dialog with four
 * player rows, and any other value plays the link directly.
 */
package app.search.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.view.Gravity;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;

import java.util.ArrayList;

import dialogs.DialogActionListener;
import app.ui.listeners.DialogChoiceListener;
import app.ui.listeners.DialogDismissListener;
import dialogs.DialogOptionListener;
import app.ui.listeners.DialogUtils;
import quality.QualityOption;
import serie.MediaItem2;
import players.PlayerOptionListener;
import app.ui.AppUtils;

public final class PlayerChooserClickListener implements DialogInterface.OnClickListener {
    /**
     * A CastSession, which may be null, in mode 0, and an ArrayList of QualityOption in other
     * modes.
     */
    public final Object extra;
    public final Object holder;
    public final MediaItem2 item;
    public final int mode;

    public PlayerChooserClickListener(Object holder, MediaItem2 mediaItem, Object extra, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = mediaItem;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                MovieListRenderer.MovieListHolder movieListHolder = (MovieListRenderer.MovieListHolder) this.holder;
                Session castSession = (CastSession) this.extra;
                MediaItem2 mediaItem = this.item;
                // An embed flag of 1 wins over the cast state and the player setting. The link
                // opens in the embed view even while casting.
                if (mediaItem.getStreams().get(i).getEmbed() == 1) {
                    movieListHolder.openEmbed(mediaItem.getStreams().get(i).getLink());
                } else if (castSession == null || !castSession.isConnected()) {
                    MovieListRenderer movieListRenderer = movieListHolder.owner;
                    if (movieListRenderer.sessionManager.getSettings().getPlayerChooser() == 1) {
                        movieListHolder.showPlayerChooser(mediaItem.getStreams().get(i).getHls(), mediaItem, mediaItem.getStreams().get(i), mediaItem.getStreams().get(i).getLink());
                    } else {
                        AppUtils.startPlayer(movieListRenderer.context, mediaItem, mediaItem.getStreams().get(i).getLink(), mediaItem.getStreams().get(i).getHls(), mediaItem.getStreams().get(i));
                    }
                } else {
                    movieListHolder.castStream(mediaItem, mediaItem.getStreams().get(i).getLink());
                }
                return;
            default:
                MovieListRenderer.MovieListHolder.ItemHolder playerSelectionDialogCallback = (MovieListRenderer.MovieListHolder.ItemHolder) this.holder;
                MediaItem2 mediaItem2 = this.item;
                ArrayList arrayList = (ArrayList) this.extra;
                MovieListRenderer.MovieListHolder movieListHolder2 = playerSelectionDialogCallback.outer;
                Session session = androidx.datastore.preferences.protobuf.e_2.b(movieListHolder2.owner.context);
                // A null or disconnected session falls through to the player chooser check.
                if (session != null && session.isConnected()) {
                    movieListHolder2.castLink(mediaItem2, ((QualityOption) arrayList.get(i)).url);
                    return;
                }
                MovieListRenderer movieListRenderer2 = movieListHolder2.owner;
                // 1 means the user picks a player from the bottom dialog. Any other value skips
                // the dialog.
                if (movieListRenderer2.sessionManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(movieListRenderer2.context);
                    WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogUtils.copyAttributes(dialog, attributes);
                    // The gravity and size set here reach the window only through the
                    // setAttributes calls that follow show.
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // Each player row gets its own listener that carries the same holder, item,
                    // index i and dialog, plus a numeric code as its last argument.
                    linearLayout.setOnClickListener(new DialogActionListener(playerSelectionDialogCallback, mediaItem2, i, dialog, 4));
                    linearLayout2.setOnClickListener(new PlayerOptionListener(playerSelectionDialogCallback, arrayList, i, mediaItem2, dialog, 7));
                    linearLayout4.setOnClickListener(new DialogOptionListener(playerSelectionDialogCallback, arrayList, i, mediaItem2, dialog, 5));
                    linearLayout3.setOnClickListener(new DialogChoiceListener(playerSelectionDialogCallback, mediaItem2, arrayList, i, dialog, 8));
                    dialog.show();
                    dialog.getWindow().setAttributes(attributes);
                    // The close button gets a DialogDismissListener with code 10 for this dialog.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 10));
                    dialog.show();
                    dialog.getWindow().setAttributes(attributes);
                    return;
                }
                if (session != null && session.isConnected()) {
                    movieListHolder2.castLink(mediaItem2, ((QualityOption) arrayList.get(i)).url);
                    return;
                }
                // Plays the chosen option locally and passes the item's media type along.
                movieListHolder2.playLink(mediaItem2, ((QualityOption) arrayList.get(i)).url, mediaItem2.getMediaType());
                return;
        }
    }
}
