// Stand-in for the Stripe Android SDK's ApiResultCallback.
package com.stripe.android;

/**
 * Stand-in for the Stripe Android SDK's ApiResultCallback: the answer of an API call.
 */
public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
