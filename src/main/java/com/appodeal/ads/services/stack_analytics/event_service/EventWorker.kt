/*
 * Batches stored analytics events and sends them over the network on an IO coroutine scope. add,
 * resume and triggerReport each launch a coroutine that runs a pre-step, then enters tryReport
 * only if isReporting flips from false to true, so at most one report runs at a time. tryReport
 * checks connectivity, store size, batch threshold and URL, then sends up to batchSize events. A
 * success deletes them and starts another round, while a failure or a stopping check releases the
 * flag.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.content.Context
import com.appodeal.ads.services.stack_analytics.ConnectionChecker
import com.appodeal.ads.services.stack_analytics.EventRequester
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

internal class EventWorker(
    private val context: Context,
    internal val eventStore: SQLiteEventStore,
    private val dataProvider: ConnectionChecker,
    private val url: String?,
    private val batchSize: Long,
    private val delayMillis: Long,
    private val workerScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
) {
    private var reportJob: Job? = null
    private val isReporting = AtomicBoolean(false)
    private val isReadyToReport = AtomicBoolean(false)

    fun pause() {
        AnalyticsLogger.log("Event", "pause", null)
        reportJob?.cancel()
        reportJob = null
    }

    fun resume() {
        AnalyticsLogger.log("Event", "resume", null)
        reportJob?.cancel()
        reportJob = null
        // The delay runs inside the launched coroutine before the isReporting check, so the ready
        // flag is already set when tryReport evaluates the batch condition.
        report {
            delay(delayMillis)
            AnalyticsLogger.log("Event", "report runnable", "run")
            isReadyToReport.compareAndSet(false, true)
        }
    }

    fun add(payload: EventData) {
        AnalyticsLogger.logStep("add")
        report(AddEventTask(this, payload))
    }

    fun report(preExecute: suspend () -> Unit) {
        AnalyticsLogger.logStep("report")
        workerScope.launch {
            preExecute()
            if (isReporting.compareAndSet(false, true)) {
                try {
                    tryReport()
                } catch (t: Throwable) {
                    // The flag is cleared here only on an exception; normal outcomes release it
                    // inside tryReport or its request coroutine.
                    isReporting.set(false)
                    AnalyticsLogger.logException(t)
                }
            }
        }
    }

    internal fun triggerReport() {
        report(FlushTask())
    }

    internal fun tryReport() {
        // The store is only queried once the worker is known to be online
        val storeSize by lazy { eventStore.size() }
        val reason =
            when {
                !dataProvider.isConnected() -> "worker offline."
                storeSize <= 0L -> "store is empty."
                // With batchSize 50 and 10 stored events, the report goes ahead only if the ready
                // flag was true, and compareAndSet resets it, so the next small batch waits for
                // another resume delay.
                storeSize < batchSize && !isReadyToReport.compareAndSet(true, false) -> "batch size not reached or time hasn't passed."
                !url.isNullOrEmpty() -> null
                else -> "url is null or empty."
            }
        if (reason != null) {
            AnalyticsLogger.log("Event", "report", "stopping: $reason")
            isReporting.compareAndSet(true, false)
            return
        }

        val events = eventStore.getRequestEvents(batchSize)
        AnalyticsLogger.log(
            "Event",
            "report",
            "default report size: $batchSize, report size: ${events.size}, storeSize: $storeSize"
        )

        // settled records that send returned, so the completion handler below releases isReporting
        // only when the job ended before a result was handled.
        val settled = AtomicBoolean(false)
        reportJob = workerScope.launch {
            val result = EventRequester.Impl(url, dataProvider).send(context, events)
            settled.set(true)
            result.onSuccess {
                AnalyticsLogger.log("Event", "request", "onSuccess")
                val eventIds = events.map { it.id } as ArrayList<Long>
                eventStore.removeEvents(eventIds)
                isReporting.compareAndSet(true, false)
                // Triggering again after deletion keeps draining the store batch by batch until
                // one of tryReport's checks stops it.
                triggerReport()
            }
            result.onFailure {
                AnalyticsLogger.log("Event", "request", it.message)
                isReporting.compareAndSet(true, false)
            }

        }.apply {
            // A request cancelled before its result is handled still releases the flag.
            invokeOnCompletion { cause -> if (cause != null && !settled.get()) isReporting.compareAndSet(true, false) }
        }
        AnalyticsLogger.logStep("request")
    }
}
