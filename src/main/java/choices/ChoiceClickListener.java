/*
 * Click listener for a single-choice dialog that maps the tapped row to a speed and its label. It
 * passes both to the helper and then dismisses the dialog.
 */
package choices;

import android.content.DialogInterface;

import java.util.ArrayList;

import dialogs.SpeedDialogHelper;

/**
 * The speed list of the player (kind 1, the only kind passed): the tapped row's speed becomes the
 * player's playback speed and its label the speed shown, then the dialog closes. speeds and labels
 * are in the rows' order.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SpeedDialogHelper helper;
    public final ArrayList<Float> speeds;
    public final ArrayList<String> labels;

    public ChoiceClickListener(int kind, SpeedDialogHelper helper, ArrayList<Float> speeds, ArrayList<String> labels) {
        this.kind = kind;
        this.helper = helper;
        this.speeds = speeds;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped row's index. Both lists need an entry at that index, or get throws
        // IndexOutOfBoundsException. Example: which 2 with speeds [0.5, 1.0, 1.5] sets 1.5. kind
        // is not read here.
        helper.setSpeed(speeds.get(which), labels.get(which));
        dialogInterface.dismiss();
    }
}
