// A stand-in for the event types of Appodeal's stack-analytics event store (the SDK is not served):
// the store interface, an event's payload and a stored event. No network.
package com.appodeal.ads.services.stack_analytics.event_service

internal interface EventStore {
    fun add(payload: EventPayload)

    fun size(): Long

    fun removeEvents(ids: ArrayList<Long>): Boolean

    fun getRequestEvents(batchSize: Long): List<StoredEvent>
}

interface EventPayload {
    fun toMap(): Map<String, Any>
}

class EventData(val data: Map<String, Any>) : EventPayload {
    override fun toMap(): Map<String, Any> = data
}

class StoredEvent(val id: Long, val data: EventData)
