/*
 * Turns an event payload into bytes with Java object serialization of its map form, and turns such
 * bytes back into a map, so events can be stored as blobs. Both directions log any failure and
 * return an empty array or empty map instead of throwing, and closeQuietly closes the outer
 * stream, or the inner one if the outer was never built.
 */
package com.appodeal.ads.services.stack_analytics.event_service

import android.util.Log
import com.appodeal.ads.services.stack_analytics.StackAnalyticsService.AnalyticsLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

internal fun EventPayload.serialize(): ByteArray {
    var bos: ByteArrayOutputStream? = null
    var out: ObjectOutputStream? = null
    try {
        bos = ByteArrayOutputStream()
        out = ObjectOutputStream(bos)
        out.writeObject(toMap())
        return bos.toByteArray() ?: byteArrayOf()
    } catch (t: Throwable) {
        AnalyticsLogger.logException(t)
    } finally {
        closeQuietly(out ?: bos)
    }
    return byteArrayOf()
}

internal fun deserialize(bytes: ByteArray): Map<String, Any> {
    var bais: ByteArrayInputStream? = null
    var ois: ObjectInputStream? = null
    try {
        bais = ByteArrayInputStream(bytes)
        ois = ObjectInputStream(bais)
        // A stored object that is not a Map gives an empty map rather than a cast failure.
        return ois.readObject() as? Map<String, Any> ?: mapOf()
    } catch (t: Throwable) {
        AnalyticsLogger.logException(t)
    } finally {
        closeQuietly(ois ?: bais)
    }
    return mapOf()
}

internal fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (t: Throwable) {
        Log.d("StackAnalytics", "Exception", t)
    }
}
