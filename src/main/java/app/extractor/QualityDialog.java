/*
 * Presents a list of Choice entries as an AlertDialog menu with the labels as items. The matching
 * names and urls are handed, with the count, context and listener, to an ItemClickListener, and a
 * Close button uses DialogCloseListener. An empty list skips the dialog and calls onError.
 */
package app.extractor;

import android.app.AlertDialog;
import android.content.Context;

import app.network.Choice;
import app.network.QualityChooser;

import java.util.Collections;
import java.util.List;

public final class QualityDialog implements QualityChooser {
    public final Context context;
    public final list.InterstitialLoader.ItemActionHolder listener;

    public QualityDialog(final Context context, final list.InterstitialLoader.ItemActionHolder listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override // app.network.QualityChooser
    public void showChoices(final List<Choice> choices) {
        final Context context = this.context;
        final list.InterstitialLoader.ItemActionHolder listener = this.listener;
        // The reverse acts on the caller's own list, so the last choice becomes index 0. For [A,
        // B, C] the labels read C, B, A, and the three arrays stay aligned by index.
        Collections.reverse(choices);
        final int size = choices.size();
        if (size == 0) {
            listener.onError();
            return;
        }
        final CharSequence[] labels = new CharSequence[size];
        final CharSequence[] names = new CharSequence[size];
        final CharSequence[] urls = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            labels[i] = choices.get(i).label;
            names[i] = choices.get(i).name;
            urls[i] = choices.get(i).url;
        }
        new AlertDialog.Builder(context, 4).setItems(labels, new ItemClickListener(size, context, urls, names, listener)).setPositiveButton("Close", new DialogCloseListener()).show();
    }
}
