// Stand-in for a Stripe SDK internal (the SDK is not served): the steps the merged holders call.
// Nothing is shown and no payment goes through.
package com.stripe.android.googlepaylauncher;

public class GooglePayLauncher {
    public interface ResultCallback {
        void onResult(Result result);
    }

    public static class Result {
    }

    public static void a(ResultCallback callback, Result result) {
    }

    public static void b(ResultCallback callback, Result result) {
    }
}
