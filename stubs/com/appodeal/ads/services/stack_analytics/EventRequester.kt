// A stand-in for Appodeal's stack-analytics event sender (the SDK is not served). No network: a send
// is accepted at once.
package com.appodeal.ads.services.stack_analytics

import android.content.Context
import com.appodeal.ads.services.stack_analytics.event_service.StoredEvent

interface EventRequester {
    suspend fun send(context: Context, events: List<StoredEvent>): Result<Unit>

    class Impl(private val url: String?, private val connectionChecker: ConnectionChecker) : EventRequester {
        override suspend fun send(context: Context, events: List<StoredEvent>): Result<Unit> = Result.success(Unit)
    }
}
