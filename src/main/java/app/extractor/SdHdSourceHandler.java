/*
 * Asks SourceScanner for an SD URL and an HD URL in the same body and hands each one found to
 * i1_2.q, with the labels SD and HD in that order. A non-empty list goes as is to onSuccess with
 * true. When neither scan finds anything, the listener gets onError.
 */
package app.extractor;

import listeners.ResponseCallback;
import quality.QualityOption;
import app.scanner.SourceScanner;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

public final class SdHdSourceHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;

    public SdHdSourceHandler(final list.InterstitialLoader.ItemActionHolder listener) {
        this.listener = listener;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String responseBody) {
        final ArrayList<QualityOption> sources = new ArrayList<>();
        // The boolean picks the scan: the result of false is registered as SD and the result of
        // true as HD.
        final String sdUrl = SourceScanner.scan(responseBody, false);
        if (sdUrl != null) {
            androidx.datastore.preferences.protobuf.i1_2.q(sdUrl, "SD", sources);
        }
        final String hdUrl = SourceScanner.scan(responseBody, true);
        if (hdUrl != null) {
            androidx.datastore.preferences.protobuf.i1_2.q(hdUrl, "HD", sources);
        }
        if (sources.isEmpty()) {
            this.listener.onError();
        } else {
            this.listener.onSuccess(sources, true);
        }
    }
}
