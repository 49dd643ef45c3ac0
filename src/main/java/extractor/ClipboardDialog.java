/*
 * Shows a dialog listing each non-empty text on the clipboard. A tap sends the chosen text, with
 * the fragment's tag, through one static PublishSubject that every instance shares. Callers
 * subscribe to results() and match on the tag to tell which field the text belongs to. A
 * PublishSubject replays nothing, so a subscriber added after the tap misses it.
 */
package extractor;

import android.app.Dialog;
import android.content.ClipData;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.device.DeviceUtils;

import com.zalmerix.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Lists the texts on the clipboard; the one picked goes out as a ClipboardResult with the dialog's
 * tag (which field asked: "url_clipboard_dialog", "referer_clipboard_dialog" or
 * "checksum_clipboard_dialog").
 */
public final class ClipboardDialog extends DialogFragment {

    private static final PublishSubject<ClipboardResult> RESULTS = PublishSubject.create();

    /**
     * What was picked, from every clipboard dialog.
     */
    public static Observable<ClipboardResult> results() {
        return RESULTS;
    }

    public static ClipboardDialog newInstance() {
        return new ClipboardDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Filled once when the dialog is built. The item listener reads it by the tapped index, so
        // its order must match the array given to setItems.
        final List<String> texts = new ArrayList<>();
        ClipData clip = DeviceUtils.getClipData(requireContext());
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                // coerceToText also yields text for items that hold a URI or an intent; results
                // that come back null or empty are skipped.
                CharSequence text = clip.getItemAt(i).coerceToText(requireContext());
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(R.string.clipboard_title);
        // With nothing to list, only the message and Cancel appear, and no result is ever sent.
        if (texts.isEmpty()) {
            builder.setMessage(R.string.clipboard_empty);
        } else {
            builder.setItems(texts.toArray(new CharSequence[0]),
                    (dialog, which) -> RESULTS.onNext(new ClipboardResult(texts.get(which), getTag())));
        }
        return builder.setNegativeButton(android.R.string.cancel, null).create();
    }

    /**
     * A picked text and the tag of the dialog it was picked in.
     */
    public static final class ClipboardResult {
        public final String text;
        public final String tag;

        public ClipboardResult(String text, String tag) {
            this.text = text;
            this.tag = tag;
        }
    }
}
