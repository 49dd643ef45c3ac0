/*
 * Turns the tapped entry of the quality dialog into a one-element list of QualityOption, taking
 * the name and url at the same index of names and urls. The list goes to the listener's onSuccess
 * with false. For example, tapping entry 1 of names {720p, 1080p} gives quality 1080p with the
 * second url. Both arrays must cover every index shown, or the lookup throws.
 */
package app.extractor;

import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

import quality.QualityOption;

/**
 * Hands the chosen entry of the quality dialog to the listener.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final int size;
    public final Context context;
    public final CharSequence[] urls;
    public final CharSequence[] names;
    public final list.InterstitialLoader.ItemActionHolder listener;

    public ItemClickListener(int size, Context context, CharSequence[] urls, CharSequence[] names,
                             list.InterstitialLoader.ItemActionHolder listener) {
        this.size = size;
        this.context = context;
        this.urls = urls;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<QualityOption> chosen = new ArrayList<>();
        QualityOption option = new QualityOption();
        // String.valueOf turns a null entry into the text null rather than failing.
        option.quality = String.valueOf(names[which]);
        option.url = String.valueOf(urls[which]);
        chosen.add(option);
        listener.onSuccess(chosen, false);
    }
}
