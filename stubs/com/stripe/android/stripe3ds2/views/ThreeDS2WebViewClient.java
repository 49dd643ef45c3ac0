// Stand-in for Stripe's 3DS2 web view client (Stripe is not served): only its HTML-submit listener
// interface, which com.applovin.exoplayer2.i.n_2 implements. No payments, no network.
package com.stripe.android.stripe3ds2.views;

public final class ThreeDS2WebViewClient {

    private ThreeDS2WebViewClient() {
    }

    public interface OnHtmlSubmitListener {
        void onHtmlSubmit(String html);
    }
}
