// A stand-in for Appodeal's stack-analytics connection check (the SDK is not served). No network.
package com.appodeal.ads.services.stack_analytics

interface ConnectionChecker {
    fun isConnected(): Boolean
}
