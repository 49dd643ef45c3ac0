/*
 * Pairs a URL with the ItemActionHolder meant to receive results. Both are set once at
 * construction and exposed as public final fields.
 */
package app.extractor;

import app.network.SourceListener;

public final class SourceRequest implements SourceListener {
    public final String url;
    public final list.InterstitialLoader.ItemActionHolder listener;

    public SourceRequest(final String url, final list.InterstitialLoader.ItemActionHolder listener) {
        this.url = url;
        this.listener = listener;
    }
}
