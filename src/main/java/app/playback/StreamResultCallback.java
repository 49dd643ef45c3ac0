/*
 * Receives a quality lookup result for one slot. It either lists the qualities in a dialog, whose
 * taps go to QualityClickListener2, or plays the first entry at once. Both paths use the handler's
 * own request and index 0, so no episode position is carried.
 */
package app.playback;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.ArrayList;

import ad.AdSlot;
import list.InterstitialLoader;
import logging.AppLogger;
import quality.QualityOption;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;

public final class StreamResultCallback implements InterstitialLoader.ItemActionHolder {

    @Override
    public final void onError() {
        // Failure only shows a short toast.
        Toast.makeText(observer.host.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean multipleQualities) {
        AdSlot item = this.source;
        StreamClickHandler resultObserver = this.observer;
        if (multipleQualities) {
            if (list != null) {
                // Item positions match list indexes, which QualityClickListener2 relies on when it
                // reads list.get(which).
                CharSequence[] charSequences = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    charSequences[i] = list.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(resultObserver.host.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(resultObserver.host.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequences, new QualityClickListener2(this, list, item, resultObserver.request));
                builder.show();
                return;
            }
            // Several qualities were reported but no list came back: a toast appears and nothing
            // plays.
            Toast.makeText(resultObserver.host.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Assumes at least one entry; entries past the first are ignored.
            AdsManagerCallback.playQuality(resultObserver.host, item, resultObserver.request, 0, list.get(0).url);
            Object[] objArr = new Object[1];
            objArr[0] = list.get(0).url;
            // The URL is passed as the single format argument for the %s placeholder.
            AppLogger.instance.log("URL IS :%s", objArr);
        }
    }

    public StreamResultCallback(StreamClickHandler observer, AdSlot source) {
        this.observer = observer;
        this.source = source;
    }

    public final StreamClickHandler observer;
    public final AdSlot source;
}
