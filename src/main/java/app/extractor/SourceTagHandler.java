/*
 * Parses an HTML body with Jsoup and collects every source tag that has a src attribute, handing
 * its src and label to i1_2.q. A non-empty list goes through i1_2.s to onSuccess with true. No
 * usable tags end in onError, and so does a network error, after the error's c field is printed.
 */
package app.extractor;

import listeners.ResponseCallback;
import org.jsoup.nodes.Element;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import quality.QualityOption;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;

public final class SourceTagHandler implements ResponseCallback {
    public final list.InterstitialLoader.ItemActionHolder listener;

    public SourceTagHandler(final list.InterstitialLoader.ItemActionHolder listener) {
        this.listener = listener;
    }

    @Override // listeners.ResponseCallback
    public void onError(final ANError anError) {
        System.out.println(anError.c);
        this.listener.onError();
    }

    @Override // listeners.ResponseCallback
    public void onResponse(final String responseBody) {
        final ArrayList<QualityOption> sources = new ArrayList<>();
        final Element document = Jsoup.parse(responseBody);
        // The check on the serialized HTML skips the select when no source tag is present. Tags
        // without src are skipped, and Jsoup's attr gives an empty string for a missing label.
        if (document.html().contains("<source")) {
            final Elements sourceTags = document.select("source");
            for (int i = 0; i < sourceTags.size(); ++i) {
                final Element element = (Element) sourceTags.get(i);
                if (element.hasAttr("src")) {
                    final String src = element.attr("src");
                    final String label = element.attr("label");
                    androidx.datastore.preferences.protobuf.i1_2.q(src, label, sources);
                }
            }
        }
        if (sources.size() == 0) {
            this.listener.onError();
        } else {
            this.listener.onSuccess(androidx.datastore.preferences.protobuf.i1_2.s(sources), true);
        }
    }
}
