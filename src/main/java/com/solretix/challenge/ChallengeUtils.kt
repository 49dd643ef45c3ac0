/*
 * Gathers static helpers in one companion object: starting a challenge screen picked from a
 * step-up UI type and broadcasting its finish, building and clamping 64-bit layout constraint and
 * size values, a counter kept in the work database, small string and JSON helpers, and arithmetic
 * on 8-word integers modulo the secp256k1 prime. launchStepUpActivity stores a weak application
 * context in contextRef, and sendFinishBroadcast sends through it; if no launch has happened, the
 * broadcast is skipped. Both methods keep rewriting currentState and spareState as a running
 * counter. Sizes carry the width in the high 32 bits. The multiply and square helpers run through
 * reduceSecp256k1 and write into arrays the caller supplies.
 */
package com.solretix.challenge

import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import com.google.gson.Gson
import com.zalmerix.R
import customization.UiCustomization
import geometry.UnspecifiedSize
import math.MathUtil
import org.bouncycastle.jce.provider.BouncyCastleProvider
import prefs.KeyValuePair
import app.remote.model.DownloadServer
import stepup.StepUpCallback
import unit.ConstraintsUtil
import unit.ConstraintsWidth
import java.lang.ref.WeakReference
import java.util.regex.Pattern

class ChallengeUtils : StepUpCallback {

    companion object {

        //For Activity Navigation
        @JvmField
        var contextRef: WeakReference<Context>? = null

        /**
         * Set to true by sendFinishBroadcast just before the finish broadcast is sent.
         */
        @JvmField
        var finishRequested: Boolean = false

        @JvmField
        var appContext: Context? = null

        @JvmField
        var bouncyCastleProvider: BouncyCastleProvider? = null

        /**
         * Starts at 1. launchStepUpActivity and sendFinishBroadcast replace it, and spareState,
         * with earlier values plus small constants, taken modulo 128.
         */
        @JvmField
        var currentState = 1

        @JvmField
        var spareState = 0

        // secp256k1 field prime P as little-endian 32-bit words
        @JvmField
        val reductionConstant = intArrayOf(-977, -2, -1, -1, -1, -1, -1, -1)

        // P squared, used for double-width reduction
        @JvmField
        val extendedPrime = intArrayOf(954529, 1954, 1, 0, 0, 0, 0, 0, -1954, -3, -1, -1, -1, -1, -1, -1)

        // Additive inverse of the double-width prime
        @JvmField
        val extendedPrimeInverse = intArrayOf(-954529, -1955, -2, -1, -1, -1, -1, -1, 1953, 2)

        /**
         * These attribute arrays are plain lists of resource ids, so any code that reads styled
         * values by position depends on the order of each list.
         */
        @JvmField
        val colorPanelViewAttrs = intArrayOf(R.attr.cpv_borderColor, R.attr.cpv_colorShape, R.attr.cpv_showOldColor)

        @JvmField
        val colorPickerViewAttrs = intArrayOf(
            R.attr.cpv_alphaChannelText, R.attr.cpv_alphaChannelVisible, R.attr.cpv_borderColor,
            R.attr.cpv_sliderColor
        )

        @JvmField
        val colorPreferenceAttrs = intArrayOf(
            R.attr.cpv_allowCustom, R.attr.cpv_allowPresets, R.attr.cpv_colorPresets,
            R.attr.cpv_colorShape, R.attr.cpv_dialogTitle, R.attr.cpv_dialogType, R.attr.cpv_previewSize,
            R.attr.cpv_showAlphaSlider, R.attr.cpv_showColorShades, R.attr.cpv_showDialog
        )

        @JvmField
        val bubbleSeekBarAttrs = intArrayOf(
            android.R.attr.enabled, R.attr.bsb_always_show_bubble,
            R.attr.bsb_always_show_bubble_delay, R.attr.bsb_anim_duration, R.attr.bsb_auto_adjust_section_mark,
            R.attr.bsb_bubble_color, R.attr.bsb_bubble_text_color, R.attr.bsb_bubble_text_size, R.attr.bsb_hide_bubble,
            R.attr.bsb_is_float_type, R.attr.bsb_max, R.attr.bsb_min, R.attr.bsb_progress, R.attr.bsb_rtl,
            R.attr.bsb_second_track_color, R.attr.bsb_second_track_size, R.attr.bsb_section_count,
            R.attr.bsb_section_text_color, R.attr.bsb_section_text_interval, R.attr.bsb_section_text_position,
            R.attr.bsb_section_text_size, R.attr.bsb_seek_by_section, R.attr.bsb_seek_step_section,
            R.attr.bsb_show_progress_in_float, R.attr.bsb_show_section_mark, R.attr.bsb_show_section_text,
            R.attr.bsb_show_thumb_text, R.attr.bsb_thumb_color, R.attr.bsb_thumb_radius,
            R.attr.bsb_thumb_radius_on_dragging, R.attr.bsb_thumb_text_color, R.attr.bsb_thumb_text_size,
            R.attr.bsb_touch_to_seek, R.attr.bsb_track_color, R.attr.bsb_track_size
        )

        /**
         * Maps the step-up UI type to a target: type 05 opens HtmlChallengeActivity, types 01 to
         * 04 open NativeChallengeActivity, and any other type starts nothing. It passes both data
         * objects as extras and advances the state counter on every path.
         */
        @JvmStatic
        fun launchStepUpActivity(
            context: Context,
            stepUpData: StepUpData,
            uiCustomization: UiCustomization
        ) {
            // The application context is held only weakly, so this static field does not keep it
            // alive. sendFinishBroadcast later reads the same reference.
            contextRef = WeakReference(context.applicationContext)

            // The codes map to indexes as follows: 01 gives 3, 02 gives 1, 03 gives 2, 04 gives 4,
            // 05 gives 0, and anything else gives -1.
            val uiType: String = stepUpData.uiType
            // currentState / spareState are shuffled as a running state counter
            val targetIndex = when (uiType) {
                "01" -> {
                    // The bitwise lines compute plain sums. With the initial currentState 1, sum
                    // is 1 + 117 = 118, so spareState becomes 118. currentState then becomes (118
                    // + 31) % 128 = 21.
                    val state = currentState
                    val mixed = state and 0x75.inv() or (state.inv() and 0x75)
                    val carry = (state and 0x75) shl 1
                    val sum = ((mixed or carry) shl 1) - (carry xor mixed)
                    val next = sum % 128
                    spareState = next
                    val rest = next xor 0x1f
                    val doubled = -(-((next and 0x1f) shl 1))
                    val total = (rest and doubled) + (doubled or rest)
                    currentState = total % 128
                    3
                }

                "02" -> {
                    // spareState ends as (currentState + 77) % 128. For example, 21 gives 98.
                    val state = currentState
                    spareState = (state + 64 - 1) % 128
                    spareState = (state + 78 - 1) % 128
                    1
                }

                "03" -> {
                    // Each (a and b) + (a or b) equals a + b. So currentState ends as (spareState
                    // + 79) % 128.
                    val state = spareState
                    val low = state and 0x23
                    val high = state or 0x23
                    currentState = ((low and high) + (low or high)) % 128
                    currentState = ((state and 0x4f) + (state or 0x4f)) % 128
                    2
                }

                "04" -> {
                    // sum is spareState + 87. The lines after it set spareState to (currentState +
                    // 71) % 128, because doubled plus negated equals next + 0x47.
                    val state = spareState
                    val sum = ((state or 0x57) shl 1) - (state xor 0x57)
                    val next = sum % 128
                    currentState = next
                    val common = next and 0x47
                    val doubled = ((next xor 0x47) or common) shl 1
                    val negated = -((next or 0x47) and common.inv())
                    spareState = ((doubled and negated) + (negated or doubled)) % 128
                    4
                }

                "05" -> {
                    val sum = androidx.appcompat.widget.p1_2.a(spareState, 43, 1, 1)
                    val next = sum % 128
                    currentState = next
                    // rest plus carry equals next + 95. So spareState ends as (currentState + 95)
                    // % 128.
                    val rest = next xor 0x5f
                    val carry = -(-((next and 0x5f) shl 1))
                    spareState = ((rest xor carry) + ((rest and carry) shl 1)) % 128
                    0
                }

                else -> -1
            }

            val intent: Intent?
            if (targetIndex != 0) {
                // Index -1, from an unknown UI type, leaves intent null, so no activity starts and
                // only the final counter update runs.
                if (targetIndex != 1 && targetIndex != 2 && targetIndex != 3 && targetIndex != 4) {
                    intent = null
                } else {
                    intent = Intent(context.applicationContext, NativeChallengeActivity::class.java)
                    // The expression reduces to sum - 1. So currentState becomes (spareState + 99)
                    // % 128.
                    val sum = spareState + 101 - 1
                    val next = ((sum or -1) shl 1) - sum.inv()
                    currentState = next % 128
                }
            } else {
                intent = Intent(context.applicationContext, HtmlChallengeActivity::class.java)
                // next works out to common + (state or 0x39), which is state + 57. So spareState
                // becomes (currentState + 57) % 128.
                val state = currentState
                val common = state and 0x39
                val next = common - (-(-((state xor 0x39) or common))).inv() - 1
                spareState = next % 128
            }

            if (intent != null) {
                // rest is state xor 9 and carry is twice (state and 9). Their sum is spareState +
                // 9.
                val state = spareState
                val common = state and 9
                val rest = (state or 9) and common.inv()
                val carry = -(-(common shl 1))
                val sum = (rest xor carry) + ((rest and carry) shl 1)
                currentState = sum % 128
                // The extras are stored under the keys "StepUpData" and "UiCustomization". The
                // receiving activity must read the same names.
                intent.putExtra("StepUpData", stepUpData)
                intent.putExtra("UiCustomization", uiCustomization)
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity. CLEAR_TOP brings an existing instance forward instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                contextRef!!.get()!!.startActivity(intent)
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
                // merged is current or 0x75 and low is current and 0x75. The result is merged +
                // low, which is current + 117.
                val current = currentState
                val low = current and 0x75
                val merged = -(-((current xor 0x75) or low))
                spareState = (((low or merged) shl 1) - (merged xor low)) % 128
            }
            val sum = androidx.appcompat.widget.p1_2.a(currentState, 101, 1, 1)
            spareState = sum % 128
        }

        /**
         * Sends an intent with the action "finish_activity" through the stored context to any
         * receiver registered for that action. It also moves the state counter.
         */
        @JvmStatic
        fun sendFinishBroadcast() {
            // sum equals currentState + 45, because rest is the xor and carry is twice the and.
            val state = currentState
            val rest = state xor 0x2d
            val carry = -(-((state and 0x2d) shl 1))
            val sum = (rest and carry) + (carry or rest)
            spareState = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            // contextRef is set only by launchStepUpActivity, so this is skipped until a challenge
            // has been launched.
            if (contextRef != null) {
                val intent = Intent("finish_activity")
                finishRequested = true
                contextRef!!.get()!!.sendBroadcast(intent)
                val current = spareState
                // This reduces to twice (current or 0x13) minus (current xor 0x13), which is
                // current + 19.
                val next = ((current or 0x13) shl 1) -
                        (-((current.inv() and 0x13) or (current and 0x13.inv()))).inv() - 1
                currentState = next % 128
            }
            val latest = currentState
            // doubled plus negated equals latest + 45.
            val doubled = ((latest xor 0x2d) or (latest and 0x2d)) shl 1
            val negated = -((latest.inv() and 0x2d) or (latest and 0x2d.inv()))
            val total = (doubled and negated) + (negated or doubled)
            spareState = total % 128
            if (total % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Checks the bounds before packing them, so each range is non-empty and nothing is
         * negative. For example, (0, 100, 0, 50) passes. (10, 5, 0, 0) throws
         * IllegalArgumentException with the maxWidth message.
         */
        @JvmStatic
        fun createConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }
            require(maxHeight >= minHeight) {
                "maxHeight($maxHeight) must be >= than minHeight($minHeight)"
            }
            require(minWidth >= 0 && minHeight >= 0) {
                "minWidth($minWidth) and minHeight($minHeight) must be >= 0"
            }
            return ConstraintsUtil.ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Clamps the width in the high half of size and the height read by ConstraintsWidth.height
         * into the matching bounds, then repacks them with packInts. For example, width 150 with a
         * width range of 0 to 100 gives 100.
         */
        @JvmStatic
        fun mergeConstraints(
            constraints: Long,
            size: Long
        ): Long {
            return packInts(
                MathUtil.clamp(
                    (size shr 32).toInt(),
                    ConstraintsUtil.minWidth(constraints),
                    ConstraintsUtil.maxWidth(constraints)
                ),
                MathUtil.clamp(
                    ConstraintsWidth.height(size),
                    ConstraintsUtil.minHeight(constraints),
                    ConstraintsUtil.maxHeight(constraints)
                )
            )
        }

        /**
         * Splits the packed size into width (high 32 bits) and height and passes both to m_2.b.
         */
        @JvmStatic
        fun fromIntSize(size: Long): Long {
            return kotlin.jvm.internal.m_2.b((size shr 32).toInt(), ConstraintsWidth.height(size))
        }

        /**
         * Shifts all four bounds by the given deltas and floors them at 0. For example, minWidth
         * 10 with horizontal -15 becomes 0. createConstraints then checks the result.
         */
        @JvmStatic
        fun offsetConstraints(
            horizontal: Int,
            vertical: Int,
            constraints: Long
        ): Long {
            val minWidth = (ConstraintsUtil.minWidth(constraints) + horizontal).coerceAtLeast(0)
            val rawMaxWidth = ConstraintsUtil.maxWidth(constraints)
            // Int.MAX_VALUE marks an unbounded side and is kept as it is. Adding a positive delta
            // to it would overflow to a negative number.
            val maxWidth = if (rawMaxWidth == Int.MAX_VALUE) rawMaxWidth else (rawMaxWidth+horizontal).coerceAtLeast(0)
            val minHeight = (ConstraintsUtil.minHeight(constraints) + vertical).coerceAtLeast(0)
            val rawMaxHeight = ConstraintsUtil.maxHeight(constraints)
            // The same rule applies to height: an unbounded maximum stays Int.MAX_VALUE.
            val maxHeight = (if (rawMaxHeight == Int.MAX_VALUE) rawMaxHeight else (rawMaxHeight+vertical).coerceAtLeast(0))
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Bit 2 of hasBoundedDimens makes the width unbounded and bit 8 the height; both minimums
         * are 0. For example, (300, 400, 2) gives widths 0 to Int.MAX_VALUE and heights 0 to 400.
         */
        @JvmStatic
        fun createMaxConstraints(maxWidth: Int, maxHeight: Int, hasBoundedDimens: Int): Long {
            return createConstraints(
                0,
                if (hasBoundedDimens and 2 != 0) Int.MAX_VALUE else maxWidth,
                0,
                if (hasBoundedDimens and 8 != 0) Int.MAX_VALUE else maxHeight
            )
        }

        /**
         * The result always lies in the height range of the constraints.
         */
        @JvmStatic
        fun clampHeight(height: Int, constraints: Long): Int {
            return MathUtil.clamp(
                height,
                ConstraintsUtil.minHeight(constraints),
                ConstraintsUtil.maxHeight(constraints)
            )
        }

        /**
         * The result always lies in the width range of the constraints.
         */
        @JvmStatic
        fun clampWidth(width: Int, constraints: Long): Int {
            return MathUtil.clamp(
                width,
                ConstraintsUtil.minWidth(constraints),
                ConstraintsUtil.maxWidth(constraints)
            )
        }

        /**
         * int1 goes in the high half and int2 in the low half.
         */
        @JvmStatic
        fun packInts(int1: Int, int2: Int): Long {
            val v1 = int1.toLong()
            // The mask stops a negative int2 from sign-extending over the high half. For example,
            // packInts(3, -1) gives 0x00000003FFFFFFFF.
            val v2 = int2.toLong() and 0xffffffffL
            return v2 or (v1 shl 32)
        }

        /**
         * The low 32 bits are always 0, so the result is int1 shifted into the high half.
         */
        @JvmStatic
        fun toLongHigh(int1: Int): Long {
            val v1 = int1.toLong()
            val v2 = 0L and 0xffffffffL
            return (v1 shl 32) or v2
        }

        /**
         * Reads the stored value (0 if absent), stores the value plus one (wrapping to 0 at
         * Int.MAX_VALUE), and returns the value read before the increment. For example, a stored 5
         * becomes 6 and the call returns 5.
         */
        @JvmStatic
        fun incrementCounter(database: WorkDatabase, name: String): Int {
            val currentPref = database.preferenceDao().getLongValue(name)?.toInt() ?: 0
            val newPref = if (currentPref != Int.MAX_VALUE) {
                currentPref + 1
            } else {
                0
            }
            database.preferenceDao().insertPreference(KeyValuePair(name, newPref.toLong()))
            return currentPref
        }

        /**
         * Appends "null", or the short class name, a brace and the identity hash in hex. For
         * example, an object of class Foo might give "Foo{1b6d3586". No closing brace is added.
         */
        @JvmStatic
        fun buildShortClassTag(builder: StringBuilder, obj: Any?) {
            if (obj == null) {
                builder.append("null")
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name. For those, the package is cut from
                // the full name, so "a.b.Foo$1" gives "Foo$1".
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    val lastDot = simpleName.lastIndexOf('.')
                    if (lastDot > 0) {
                        simpleName = simpleName.substring(lastDot + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                builder.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        /**
         * Picks two index arguments for j_2.a. Cases are checked in order, so an empty size wins
         * over the edge cases. For example, index 3, size 5, forward with leftOut gives a(4, 3),
         * and backward with leftOut false gives a(3, 4).
         */
        @JvmStatic
        fun offsetForward(index: Int, size: Int, forward: Boolean, leftOut: Boolean): Long =
            when {
                size == 0 -> androidx.lifecycle.j_2.a(index, index)

                index == 0 ->
                    if (forward)
                        androidx.lifecycle.j_2.a(1, 0)
                    else
                        androidx.lifecycle.j_2.a(0, 1)

                index == size ->
                    if (forward)
                        androidx.lifecycle.j_2.a(size - 1, size)
                    else
                        androidx.lifecycle.j_2.a(size, size - 1)

                forward ->
                    if (leftOut)
                        androidx.lifecycle.j_2.a(index + 1, index)
                    else
                        androidx.lifecycle.j_2.a(index - 1, index)

                else ->
                    if (leftOut)
                        androidx.lifecycle.j_2.a(index, index - 1)
                    else
                        androidx.lifecycle.j_2.a(index, index + 1)
            }

        /**
         * Packs the raw IEEE bits of val1 high and val2 low. The mask matters because a negative
         * float such as -1f has bits 0xBF800000, which would sign-extend into the high half.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toBits()
                .toLong()
            val v2 = val2.toBits()
                .toLong()
            return v1.shl(32) or (v2 and 0xFFFFFFFF)
        }

        /**
         * Serializes the list with a new Gson instance on each call.
         */
        @JvmStatic
        fun toJson(source: List<*>): String = Gson().toJson(source)

        /**
         * Splits the input on the literal "__,__" and passes each part, with the DownloadServer
         * class, to f on a new Gson instance. Each result is cast to DownloadServer, so "A__,__B"
         * yields two entries in input order.
         */
        @JvmStatic
        fun fromJsonList(json: String): ArrayList<DownloadServer> {
            // Same splitting as String.split: trailing empty entries are dropped
            val source = Pattern.compile("__,__").split(json)
            // An empty input splits into one empty entry, which is not parsed, so the result is
            // empty.
            val output = ArrayList<DownloadServer>()
            val gson = Gson()
            for (i in 0 until (if (json.isEmpty()) 0 else source.size)) {
                output.add(gson.f(DownloadServer::class.java, source[i]) as DownloadServer)
            }
            return output

        }

        @JvmStatic
        fun isNotSentinel(value: Long): Boolean = value != UnspecifiedSize.UNSPECIFIED

        /**
         * xx holds 16 words, least significant first, and z receives 8. Since 2^256 equals 2^32 +
         * 977 modulo the prime, each high word xx[8 + i] adds 977 times itself to word i and
         * itself to word i + 1. cc carries the overflow between words.
         */
        @JvmStatic
        fun reduceSecp256k1(xx: IntArray, z: IntArray) {
            // Every term is masked to an unsigned 32-bit value. 977 times a word, plus two words,
            // plus the carry, still fits in a Long.
            val multiplier = 977L and 0xffffffffL
            val x8 = xx[8].toLong() and 0xffffffffL
            var cc = multiplier * x8 + (xx[0].toLong() and 0xffffffffL) + 0L
            val z0 = cc.toInt()
            z[0] = z0
            val x9 = xx[9].toLong() and 0xffffffffL
            cc = multiplier * x9 + x8 + (xx[1].toLong() and 0xffffffffL) + (cc ushr 32)
            val z1 = cc.toInt()
            z[1] = z1
            val x10 = xx[10].toLong() and 0xffffffffL
            cc = multiplier * x10 + x9 + (xx[2].toLong() and 0xffffffffL) + (cc ushr 32)
            val z2 = cc.toInt()
            z[2] = z2
            val x11 = xx[11].toLong() and 0xffffffffL
            cc = multiplier * x11 + x10 + (xx[3].toLong() and 0xffffffffL) + (cc ushr 32)
            val z3 = cc.toInt()
            z[3] = z3
            val x12 = xx[12].toLong() and 0xffffffffL
            cc = multiplier * x12 + x11 + (xx[4].toLong() and 0xffffffffL) + (cc ushr 32)
            z[4] = cc.toInt()
            val x13 = xx[13].toLong() and 0xffffffffL
            cc = multiplier * x13 + x12 + (xx[5].toLong() and 0xffffffffL) + (cc ushr 32)
            z[5] = cc.toInt()
            val x14 = xx[14].toLong() and 0xffffffffL
            cc = multiplier * x14 + x13 + (xx[6].toLong() and 0xffffffffL) + (cc ushr 32)
            z[6] = cc.toInt()
            val x15 = xx[15].toLong() and 0xffffffffL
            cc = multiplier * x15 + x14 + (xx[7].toLong() and 0xffffffffL) + (cc ushr 32)
            z[7] = cc.toInt()
            // Fold the remaining carry back into the low words
            val extra = (cc ushr 32) + x15
            val extraLow = extra and 0xffffffffL
            cc = multiplier * extraLow + (z0.toLong() and 0xffffffffL) + 0L
            z[0] = cc.toInt()
            val extraHigh = extra ushr 32
            cc = multiplier * extraHigh + extraLow + (z1.toLong() and 0xffffffffL) + (cc ushr 32)
            z[1] = cc.toInt()
            cc = extraHigh + (z2.toLong() and 0xffffffffL) + (cc ushr 32)
            z[2] = cc.toInt()
            cc = (cc ushr 32) + (z3.toLong() and 0xffffffffL)
            z[3] = cc.toInt()
            // Calls e once more with 977 in two cases. The first is when the last step carried
            // past word 3 and g0(z, 8, 4) is nonzero. The second is when z[7] is all ones and c0
            // holds against reductionConstant.
            if (((cc ushr 32) != 0L && android.support.v4.media.c_2.g0(z, 8, 4) != 0) ||
                (z[7] == -1 && android.support.v4.media.c_2.c0(z, reductionConstant))
            ) {
                android.support.v4.media.c_2.e(8, 977, z)
            }
        }

        /**
         * Adds x times (2^32 + 977), which is x times 2^256 modulo the prime, into the low words
         * of z. It propagates carries only up to word 2 before the correction check. For example,
         * x = 1 adds 977 to z[0] and 1 to z[1].
         */
        @JvmStatic
        fun addSmallScalarSecp256k1(x: Int, z: IntArray) {
            if (x != 0) {
                val xVal = x.toLong() and 0xffffffffL
                var cc = (977L and 0xffffffffL) * xVal + (z[0].toLong() and 0xffffffffL) + 0L
                z[0] = cc.toInt()
                cc = xVal + (z[1].toLong() and 0xffffffffL) + (cc ushr 32)
                z[1] = cc.toInt()
                cc = (cc ushr 32) + (0xffffffffL and z[2].toLong())
                z[2] = cc.toInt()
                // After the correction on overflow, the method returns at once and skips the
                // top-word check below.
                if ((cc ushr 32) != 0L && android.support.v4.media.c_2.g0(z, 8, 3) != 0) {
                    android.support.v4.media.c_2.e(8, 977, z)
                    return
                }
            }
            // This check also runs when x is 0.
            if (z[7] != -1 || !android.support.v4.media.c_2.c0(z, reductionConstant)) {
                return
            }
            android.support.v4.media.c_2.e(8, 977, z)
        }

        /**
         * Fills the 16-word scratch tt from x and y with y0, then reduces it into z. Because z is
         * written only from tt, z can be the same array as x or y.
         */
        @JvmStatic
        fun multiplyModSecp256k1(x: IntArray, y: IntArray, z: IntArray) {
            val tt = IntArray(16)
            android.support.v4.media.c_2.y0(x, y, tt)
            reduceSecp256k1(tt, z)
        }

        /**
         * Same pattern as multiplication, with O0 filling tt from x alone.
         */
        @JvmStatic
        fun squareModSecp256k1(x: IntArray, zz: IntArray) {
            val tt = IntArray(16)
            android.support.v4.media.c_2.O0(x, tt)
            reduceSecp256k1(tt, zz)
        }

        /**
         * Runs O0 and a reduction count times, feeding each result in z back into tt. Because of
         * the do-while, a count of 0 or less still does one pass; count 3 does three.
         */
        @JvmStatic
        fun squareRepeatedSecp256k1(x: IntArray, z: IntArray, count: Int) {
            val tt = IntArray(16)
            android.support.v4.media.c_2.O0(x, tt)
            var n = count
            do {
                reduceSecp256k1(tt, z)
                if (--n <= 0)
                    break
                android.support.v4.media.c_2.O0(z, tt)
            } while (true)
        }

        /**
         * W0 writes into z and returns c. X0 with 977 is applied when c is nonzero, or when the
         * top word is all ones and c0 holds against reductionConstant.
         */
        @JvmStatic
        fun addModSecp256k1(x: IntArray, y: IntArray, z: IntArray) {
            val c = android.support.v4.media.c_2.W0(x, y, z)
            if (c != 0 || (z[7] == -1 && android.support.v4.media.c_2.c0(z, reductionConstant)))
                android.support.v4.media.c_2.X0(8, 977, z)
        }
    }
}
