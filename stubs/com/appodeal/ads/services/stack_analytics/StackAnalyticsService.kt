// A stand-in for Appodeal's stack-analytics service (the SDK is not served): its debug logger only.
// No network.
package com.appodeal.ads.services.stack_analytics

import android.util.Log

class StackAnalyticsService {
    object AnalyticsLogger {
        fun log(tag: String, step: String, message: String?) {
            Log.d("StackAnalytics", "[$tag] $step: $message")
        }

        fun logStep(step: String) {
            Log.d("StackAnalytics", step)
        }

        fun logException(t: Throwable) {
            Log.d("StackAnalytics", "Exception", t)
        }
    }
}
