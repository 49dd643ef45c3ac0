/*
 * Receives the result of resolving an episode's stream links and turns it into a play action. On
 * success with a list it shows a dialog of quality names whose item clicks go to a
 * StreamChoiceClickListener. On a non-success result it opens a bottom sheet of player choices
 * when the external-player setting is 1, and otherwise plays the first link directly. Errors only
 * show a short toast. The activity and episode come from the constructor and are passed on to each
 * listener built here.
 */
package app.player.listeners;

import dialogs.DialogAnimator;
import app.ads.SourceOptionClickListener;
import app.download3.AppDownloadListener;
import app.download3.CommentLikeListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.StreamChoiceClickListener;
import quality.QualityOption;
import list.InterstitialLoader;
import model.Episode2;

import android.app.Dialog;
import android.view.WindowManager;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

public final class QualitySelectCallback implements InterstitialLoader.ItemActionHolder {
    public final EpisodeDetailsActivity activity;
    public final Episode2 data;

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean success) {
        final EpisodeDetailsActivity episodeDetailsActivity = activity;
        final Episode2 episode =  data;

        // Success with a list means there are qualities to choose from; success with a null list
        // only shows a toast and plays nothing.
        if (success) {
            if (list != null) {

                // The names array has the same length and order as the list, so a dialog item
                // index maps straight to the same list entry; for example, picking the second name
                // refers to list.get(1).
                CharSequence[] qualities = new CharSequence[list.size()];

                for (int index = 0; index < list.size(); index++) {
                    qualities[index] = list.get(index).quality;
                }

                androidx.appcompat.app.AlertDialog.Builder messageDialog = new androidx.appcompat.app.AlertDialog.Builder(episodeDetailsActivity, R.style.MyAlertDialogTheme);
                messageDialog.setTitle(episodeDetailsActivity.getString(R.string.select_qualities));
                messageDialog.setCancelable(true);
                messageDialog.setItems(qualities, new StreamChoiceClickListener(4, this, list, episode));
                messageDialog.show();
            } else {
                Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Without success, the path depends only on the config's external player value: 1
            // shows the player sheet, and any other value plays at once.
            if (episodeDetailsActivity.appConfig.getSettings().getExternalPlayer() == 1) {

                final Dialog customDialog = new Dialog(episodeDetailsActivity);
                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customDialog.setContentView(R.layout.dialog_bottom_stream);
                // The sheet ignores back presses and taps outside it.
                customDialog.setCancelable(false);
                WindowManager.LayoutParams animationLayoutParams = androidx.lifecycle.p_2.d(0, customDialog.getWindow());
                CastQueueUtil.applyLayout(customDialog, animationLayoutParams);
                // Gravity, width and height are set after applyLayout, so these values win over
                // any that call set.
                animationLayoutParams.gravity = Gravity.BOTTOM;
                animationLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                animationLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcLayout = customDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerLayout = customDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexLayout = customDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastLayout = customDialog.findViewById(R.id.webCast);

                // Each of the four rows gets its own listener with the same callback, list,
                // episode and dialog, so whichever row is tapped works from the same link list.
                vlcLayout.setOnClickListener(
                        new DialogClickListener(
                                this,
                                list,
                                episode,
                                customDialog,
                                8
                        )
                );

                mxPlayerLayout.setOnClickListener(
                        new SourceOptionClickListener(
                                this,
                                list,
                                episode,
                                customDialog,
                                6
                        )
                );

                webCastLayout.setOnClickListener(
                        new CommentLikeListener(
                                this,
                                list,
                                episode,
                                customDialog,
                                8
                        )
                );

                easyplexLayout.setOnClickListener(
                        new AppDownloadListener(
                                this,
                                episode,
                                list,
                                customDialog,
                                6
                        )
                );

                customDialog.show();
                // The params are applied to the window after show(), and the same params object is
                // then handed to the entrance animation along with the close button.
                customDialog.getWindow().setAttributes(animationLayoutParams);

                DialogAnimator.animateIn(customDialog, 19, customDialog.findViewById(R.id.bt_close), animationLayoutParams);

                return;
            }
            // list.get(0) needs a non-empty list here; a null or empty list on the non-success
            // path throws instead of playing.
            episodeDetailsActivity.playStream(episode, (list.get(0)).url);
        }
    }

    @Override
    public final void onError() {
        // Failures only show a toast; no dialog opens and nothing plays.
        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
    }

    public QualitySelectCallback(final EpisodeDetailsActivity data, final Episode2 holder) {
        this.activity = data;
        this.data = holder;
    }
}
