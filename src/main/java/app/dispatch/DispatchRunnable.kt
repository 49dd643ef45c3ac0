/*
 * Runs a deferred call chosen by an integer code, casting the two stored arguments to the types
 * that branch expects and passing them on. Code 1 fans an event out to listeners, code 2 posts
 * event data over HTTPS, codes 3 to 17 hand the arguments to methods of other objects, and any
 * other code starts a sampled method trace for a transaction. A wrong argument type makes run
 * throw ClassCastException. The profiling branch keeps its state in fields of the profiler object,
 * so repeated runs share the one-time setup and a nesting depth.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.os.Debug
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.widget.ProgressBar
import app.config.ServerConfig
import app.listeners.EventListener
import app.model.EventData
import app.network.EventSender
import app.payload.PayloadBatch
import app.profile.ProfileHolder
import app.sink.EventSink
import app.state.ListenerHolder
import app.tasks.TaskWrapper
import com.android.installreferrer.api.ReferrerDetails
import com.appodeal.ads.AdNetwork
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.utils.y_2
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.my.target.g1_2
import com.my.target.s5_2
import com.my.target.w1_2
import com.applovin.exoplayer2.b.g_2
import com.applovin.exoplayer2.m.n_2
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.h_2
import io.sentry.f0_2
import io.sentry.i1_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

// Runs one of several deferred actions, picked by [kind], on the two captured arguments.
class DispatchRunnable(
  @JvmField val kind: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?
) : Runnable {
  /**
   * A kind with no matching branch, including 0 or a negative value, falls through to the
   * profiling branch rather than doing nothing.
   */
  override fun run() {
    when (kind) {
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val listeners = first as List<EventListener>
        val holder = second as ListenerHolder
        // holder.event is read again for each listener, and the listeners are called in list order
        // on the thread running this Runnable.
        for (l in listeners) l.onEvent(holder.event)
      }
      2 -> {
        // Only second is used here, and its cast sits outside the try, so a wrong type is neither
        // caught nor logged.
        val eventData = second as EventData
        var generalDataOutput: BufferedOutputStream? = null
        var ver: BufferedInputStream? = null
        var connection: HttpsURLConnection? = null
        try {
          connection = URL(ServerConfig.EVENTS_URL).openConnection() as HttpsURLConnection
          // When preparation fails the branch returns, but the finally block still runs and closes
          // whatever was created, passing null for streams not yet opened.
          if (!EventSender.prepareConnection(connection)) {
            return
          }
          val outStream = connection.outputStream
          generalDataOutput = BufferedOutputStream(outStream)
          val finalMessage = eventData.toPayload()
          generalDataOutput.write(finalMessage.toByteArray())
          // The flush must come before responseCode is read so the whole UTF-8 body reaches the
          // connection.
          generalDataOutput.flush()
          Log.d("a", "Sending the event data: $finalMessage")
          val responseCode = connection.responseCode
          Log.d("a", "Response code received : $responseCode")
          // Any status other than 200, including other 2xx codes, ends the branch without reading
          // the body.
          if (responseCode != HttpURLConnection.HTTP_OK) {
            return
          }
          val arrayReturn = ByteArray(1024)
          val inStream = connection.inputStream
          ver = BufferedInputStream(inStream)
          // A single read fills at most 1024 bytes; a longer body is left unread, and the response
          // is only logged, never returned.
          ver.read(arrayReturn)
          val response = String(arrayReturn)
          Log.d("a", "Response received: $response")
        } catch (ex: RuntimeException) {
          Log.e("a", "Error in sendData: ", ex)
        } catch (io: IOException) {
          Log.e("a", "Error in sendData: ", io)
        } finally {
          EventSender.close(ver, generalDataOutput, connection)
        }
      }
      // Kinds 3 to 15 each cast first to the receiver type and second to the argument type, then
      // pass both to a static method on that receiver's type.
      3 -> {
        val ch = first as g_2.a_2
        val cause = second as Exception
        g_2.a_2.j(ch, cause)
      }
      4 -> {
        val w = first as n_2.a_2
        val tag = second as String
        n_2.a_2.f(w, tag)
      }
      5 -> {
        val adType = first as AdType
        val network = second as AdNetwork
        y_2.b(adType, network)
      }
      6 -> {
        val purchases = first as InAppPurchaseBillingClientWrapper
        val callback = second as Runnable
        InAppPurchaseBillingClientWrapper.a(purchases, callback)
      }
      7 -> {
        val listener = first as AudioRendererEventListener.EventDispatcher
        val counters = second as DecoderCounters
        AudioRendererEventListener.EventDispatcher.j(listener, counters)
      }
      8 -> {
        val drmListener = first as DrmSessionEventListener.EventDispatcher
        val eventListener = second as DrmSessionEventListener
        DrmSessionEventListener.EventDispatcher.c(drmListener, eventListener)
      }
      9 -> {
        val dh = first as DownloadHelper
        val err = second as IOException
        DownloadHelper.c(dh, err)
      }
      10 -> {
        val videoListener = first as VideoRendererEventListener.EventDispatcher
        val videoError = second as Exception
        VideoRendererEventListener.EventDispatcher.c(videoListener, videoError)
      }
      11 -> {
        val runnable = first as Runnable
        val latch = second as CountDownLatch
        IronSourceThreadManager.b(runnable, latch)
      }
      12 -> {
        val targetObject = first as g1_2
        val ctx = second as Context
        g1_2.a(targetObject, ctx)
      }
      13 -> {
        val progressOwner = first as s5_2
        val progressBar = second as ProgressBar
        s5_2.a(progressOwner, progressBar)
      }
      14 -> {
        val controller = first as w1_2
        val c = second as Context
        w1_2.a(controller, c)
      }
      15 -> {
        val referrerHandler = first as com.my.tracker.obfuscated.q_2
        val referrer = second as ReferrerDetails
        com.my.tracker.obfuscated.q_2.c(referrerHandler, referrer)
      }
      16 -> {
        val task = first as ProfileHolder.ProfileTask
        val payload = second as PayloadBatch
        // failures while handing the batch over are ignored
        try {
          (task.sink as EventSink).send(payload.items)
        } catch (ignored: Throwable) {
        }
      }
      17 -> {
        val bridge = first as io.sentry.android.core.b_2
        val act = second as Activity
        // The Activity is handed to a method reached through two nested fields of the bridge.
        bridge.a.a.c(act)
      }
      else -> {
        // Starts profiling a transaction
        val profiler = first as io.sentry.android.core.i
        val transaction = second as f0_2
        val options: SentryAndroidOptions = profiler.g

        // on first use, read the traces dir and sampling rate from the options, otherwise profiling stays disabled
        if (!profiler.k) {
          // The flag is set before the options are checked, so a disabled or misconfigured setup
          // is logged once and not re-read on later runs.
          profiler.k = true
          val profilingTracesDirPath = options.profilingTracesDirPath
          if (!options.isProfilingEnabled) {
            options.logger.log(SentryLevel.INFO, "Profiling is disabled in options.")
          } else if (profilingTracesDirPath != null) {
            val hz = options.profilingTracesHz
            if (hz > 0) {
              // Integer division turns the rate into a sampling interval in microseconds: 100 Hz
              // gives 1,000,000 / 100 = 10,000 µs. A rate above 1,000,000 gives 0, which the check
              // below treats as disabled.
              val intervalUs = TimeUnit.SECONDS.toMicros(1).toInt() / hz
              profiler.a = intervalUs
              profiler.c = File(profilingTracesDirPath)
            } else {
              options.logger.log(SentryLevel.WARNING, "Disabling profiling because trace rate is set to %d", hz)
            }
          } else {
            options.logger.log(SentryLevel.WARNING, "Disabling profiling because no profiling traces dir path is defined in options.")
          }
        }
        // Tracing starts only with a set, writable directory and a non-zero interval; otherwise
        // the transaction is skipped with no log and the depth counter is untouched.
        if (profiler.c != null && profiler.a != 0 && profiler.c.canWrite()) {
          // l counts overlapping transactions: the first one, at depth 1, starts the trace, and
          // while the depth is 1 any later one is rejected and its increment undone.
          val newDepth = profiler.l + 1
          profiler.l = newDepth
          if (newDepth == 1) {
            // Each session writes to a fresh file named by a random UUID with a .trace suffix, and
            // the four collections are cleared so data from an earlier session is not kept.
            profiler.b = File(profiler.c, UUID.randomUUID().toString() + ".trace")
            profiler.s.clear()
            profiler.p.clear()
            profiler.q.clear()
            profiler.r.clear()
            val frameMetricsFn = h_2(profiler)
            val fm = profiler.n
            var frameMetricsId: String? = null
            // The frame metrics callback is registered only when fm.i is set: it is stored in fm.h
            // under a new UUID key and fm.b() is called; otherwise m stays null.
            if (fm.i) {
              frameMetricsId = UUID.randomUUID().toString()
              fm.h.put(frameMetricsId, frameMetricsFn)
              fm.b()
            }
            profiler.m = frameMetricsId
            // The executor receives a TaskWrapper of kind 17 built from the profiler and
            // transaction, and its return value is kept in d.
            profiler.d = options.executorService.b(TaskWrapper(17, profiler, transaction))
            // Elapsed realtime in nanoseconds and process CPU time in milliseconds are captured as
            // the session's start values and passed to i1_2 with the transaction.
            profiler.i = SystemClock.elapsedRealtimeNanos()
            profiler.j = Process.getElapsedCpuTime()
            profiler.o = i1_2(transaction, profiler.i, profiler.j)
            // Starts Android sampling method tracing into the trace file with a 3,000,000-byte
            // buffer, sampling every a microseconds.
            Debug.startMethodTracingSampling(profiler.b.path, 3000000, profiler.a)
            options.logger.log(SentryLevel.DEBUG, "Transaction %s (%s) started and being profiled.", transaction.name, transaction.c().c.toString())
          } else {
            // Restores the depth to its value before this call, so a rejected transaction leaves
            // the counter unchanged.
            profiler.l = newDepth - 1
            options.logger.log(SentryLevel.WARNING, "A transaction is already being profiled. Transaction %s (%s) will be ignored.", transaction.name, transaction.c().c.toString())
          }
        }
      }
    }
  }
}
