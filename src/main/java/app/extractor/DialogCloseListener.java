/*
 * Dismisses whichever dialog it is attached to, for any button, since the button index is not
 * read.
 */
package app.extractor;

import android.content.DialogInterface;

/**
 * The quality dialog's close button.
 */
public final class DialogCloseListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
