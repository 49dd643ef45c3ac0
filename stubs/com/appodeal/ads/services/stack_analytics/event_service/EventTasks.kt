// A stand-in for the report steps of Appodeal's stack-analytics worker (the SDK is not served): adding
// an event to the store before a report pass, and a pass with nothing to add. No network.
package com.appodeal.ads.services.stack_analytics.event_service

internal class AddEventTask(private val worker: EventWorker, private val payload: EventData) : suspend () -> Unit {
    override suspend fun invoke() {
        worker.eventStore.add(payload)
    }
}

internal class FlushTask : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
