/*
 * Groups several unrelated services in one class whose integer kind decides how the interface
 * methods behave. encodeNext runs one of two text-to-codeword schemes over a shared EncoderState,
 * reading and advancing context.pos, so each call resumes where the last stopped. get and create
 * return values or fresh collections, and encode sends a barcode request to a writer chosen by
 * format. The companion holds standalone helpers: tab indicator geometry used by
 * updateIndicatorBounds, index guards, the packer decodeChunk that the non-15 path feeds four
 * values at a time, growth sizing, strict int parsing, Vary header collection and an MD5 cache
 * key.
 */
package app.codec

import analytics.EventLogger
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import anim.Interpolation
import barcode.CodeEncoder
import barcode.CodeFormat
import collections.EmptySetHolder
import com.google.android.material.tabs.TabLayout
import compact.CompactWriter
import db.StoreValue
import encoding.EncodingRules
import factory.InstanceFactory
import grid.BitGrid
import helpers.RoomHelper
import http.HeaderBlock
import http.Utf8Bytes
import http.WebAddress
import java.io.IOException
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.jvm.internal.a0_2
import linear.BarWriter
import linear.LinearWriter
import linear.ModuleWriter
import linear.StripeWriter
import matrix.MatrixWriter
import provider.ValueProvider
import source.BufferedInput
import support.Strings
import symbol.EncoderState
import symbol.SymbolEncoder
import text.StringOps
import types.TypeProjection
import types.TypeVariance
import widget.TabContentView

/**
 * kind is read on every call, not cached, so changing it later switches what encodeNext, get,
 * create and encodingMode do on the same object.
 */
open class HttpUtils(@JvmField var kind: Int) : ValueProvider, EventLogger, InstanceFactory, CodeEncoder, SymbolEncoder {

    // The second argument only selects this overload; unsupported kinds fall back to 7.
    constructor(kind: Int, variant: Int) : this(
        when (kind) {
            8, 9, 10, in 18..29 -> kind
            else -> 7
        }
    )

    companion object {
        @JvmField
        var instance: HttpUtils? = null

        /**
         * @return the calculated bounds of the indicator for the given `tab`.
         */
        @JvmStatic
        fun getTabIndicatorBounds(tabLayout: TabLayout, tab: View?): RectF {
            // A missing tab yields an all-zero rectangle, which updateIndicatorBounds then
            // interpolates like any other.
            if (tab == null) {
                return RectF()
            }
            // Unless b0 is set, a TabContentView gets an indicator sized to its content, centred
            // on the tab and at least 24dp wide. Example: a tab spanning 100..300 by 0..48 with
            // 30x20 content, where 24dp is 48px, gives width 48, centre (200, 24) and bounds 176,
            // 14, 224, 34. Integer division rounds odd sizes down.
            if (!tabLayout.b0 && tab is TabContentView) {
                val contentWidth = tab.contentWidth
                val contentHeight = tab.contentHeight
                val minWidth = RoomHelper.dpToPx(tab.context, 24).toInt()
                val indicatorWidth = if (contentWidth < minWidth) minWidth else contentWidth
                val tabCenterX = (tab.left + tab.right) / 2
                val tabCenterY = (tab.top + tab.bottom) / 2
                val halfWidth = indicatorWidth / 2
                val top = tabCenterY - contentHeight / 2
                val bottom = contentHeight / 2 + tabCenterY
                return RectF(
                    (tabCenterX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + tabCenterX).toFloat(),
                    bottom.toFloat()
                )
            }
            // For any other view, or when b0 is set, the indicator covers the whole tab.
            return RectF(tab.left.toFloat(), tab.top.toFloat(), tab.right.toFloat(), tab.bottom.toFloat())
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes run from 0 until size, so size 0 rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size))
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position may equal size, one past the last element, so index 3 passes for size 3
            // where checkElementIndex would throw.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(Strings.concat("index: ", index, ", size: ", size))
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order: fromIndex 5, toIndex 3, size 2 throws
            // IndexOutOfBoundsException, not IllegalArgumentException. An empty range such as 2..2
            // passes.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    Strings.concatBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ")
                        .append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(Strings.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex))
            }
        }

        /**
         * Packs up to four 6-bit values of [sb] into up to three characters.
         */
        @JvmStatic
        fun decodeChunk(sb: StringBuilder): String {
            val count: Int = sb.length
            // An empty builder is rejected up front; positions past the end read as 0, so one to
            // three values still pack.
            if (count == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }

            val val1: Int = when {
                count < 1 -> {
                    0
                }

                else -> {
                    sb[0].code
                }
            }
            val val2: Int = when {
                count < 2 -> {
                    0
                }

                else -> {
                    sb[1].code
                }
            }
            val val3: Int = when {
                count < 3 -> {
                    0
                }

                else -> {
                    sb[2].code
                }
            }
            val val4: Int = when {
                count < 4 -> {
                    0
                }

                else -> {
                    sb[3].code
                }
            }

            // charCode holds at most 24 bits (3 bytes).
            val charCode: Int = (val1 shl 18) + (val2 shl 12) + (val3 shl 6) + val4
            // Bytes are taken from bit 16 down. Values 1, 2, 3, 4 give charCode 0x420C4 and the
            // characters 0x04, 0x20, 0xC4.
            val start = (charCode shr 16 and 0xFF).toChar()
            val middle = (charCode shr 8 and 0xFF).toChar()
            val end = (charCode and 0xFF).toChar()

            val toChars = StringBuilder(3)
            toChars.append(start)
            // Output length follows input: 1 value gives 1 char, 2 give 2, and 3 or 4 give 3. Only
            // the first four characters of sb are read, and encodeNext deletes them afterwards.
            if (count >= 2) {
                toChars.append(middle)
            }
            if (count >= 3) {
                toChars.append(end)
            }
            return toChars.toString()
        }

        @JvmStatic
        fun invariant(type: a0_2): TypeProjection = TypeProjection(TypeVariance.INVARIANT, type)

        @JvmStatic
        fun cacheKey(url: WebAddress): String {
            // The URL text is UTF-8 encoded, digested with MD5 and written as hex, so equal URLs
            // give the same key.
            return Utf8Bytes.encode(url.value).digest("MD5").hex()
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // Grows by half, so old 10 gives 15; if that is still below minCapacity, for example
            // 20, minCapacity is used instead.
            var newCapacity: Int = oldCapacity + (oldCapacity shr 1)
            // Comparing by subtraction keeps these checks right when the 1.5x growth wraps past
            // Int.MAX_VALUE. Old 1_500_000_000 wraps negative, yet its difference from 2147483639
            // comes out positive, so the cap below applies.
            if (newCapacity - minCapacity < 0) {
                newCapacity = minCapacity
            }
            // 2147483639 is Int.MAX_VALUE - 8; only a minCapacity above it yields Int.MAX_VALUE.
            return if (newCapacity - 2147483639 > 0) {
                if (minCapacity > 2147483639) Int.MAX_VALUE else 2147483639
            } else {
                newCapacity
            }
        }

        @JvmStatic
        fun readNonNegativeInt(source: BufferedInput): Int {
            return try {
                // The number and the rest of its line are read together. "42" with nothing after
                // gives 42, while "42x" fails with the message expected an int but was "42x".
                val long = source.readDecimalLong()
                val line = source.readUtf8LineStrict()
                // Negative values and values above Int.MAX_VALUE are rejected, so toInt below
                // cannot truncate.
                if (long < 0L || long > 0x7fffffffL || line.isNotEmpty()) {
                    throw IOException("expected an int but was \"$long$line\"")
                }
                long.toInt()
            } catch (e: NumberFormatException) {
                // Number parse errors are rethrown as IOException, so callers handle one failure
                // type.
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun varyFields(headers: HeaderBlock): Set<String> {
            // namesAndValues holds names and values alternately, so half its size is the header
            // count.
            val count = headers.namesAndValues.size / 2
            var result: MutableSet<String>? = null
            var index = 0
            while (index < count) {
                // Header names match in any case, and every Vary header contributes, not just the
                // first.
                if (StringOps.equalsIgnoreCase("Vary", headers.name(index))) {
                    val value = headers.value(index)
                    if (result == null) {
                        // The set is created on the first match and compares in any case, so
                        // Accept-Encoding and accept-encoding count once and the first spelling is
                        // kept.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    for (varyField in StringOps.split(value, charArrayOf(','))) {
                        result.add(StringOps.trim(varyField).toString())
                    }
                }
                index++
            }
            // With no Vary header, the shared EmptySetHolder.instance is returned instead of a new
            // set.
            return result ?: EmptySetHolder.instance
        }
    }

    /**
     * With kind 15, each call writes one or two codewords and moves context.pos past what it used.
     * Every other kind packs characters four at a time until input ends or the lookahead picks
     * another mode, then settles the remaining tail.
     */
    final override fun encodeNext(context: EncoderState) {
        val message = context.message
        when (kind) {
            15 -> {
                var index = context.pos
                val length = message.length
                var digitCount = 0
                // count the digits that follow the current position
                while (index < length && message[index] in '0'..'9') {
                    digitCount++
                    index++
                }
                val newPos: Int
                // Two or more digits ahead become one codeword via Strings.combine and consume two
                // characters; a lone digit goes through the per-character path.
                if (digitCount >= 2) {
                    val first = message[context.pos]
                    val second = message[context.pos + 1]
                    if (first !in '0'..'9' || second !in '0'..'9') {
                        throw IllegalArgumentException("not digits: $first$second")
                    }
                    context.writeCodeword(Strings.combine(second, -48, (first.code - 48) * 10, 130).toChar())
                    newPos = context.pos + 2
                } else {
                    var value = context.currentChar().code
                    // If the lookahead prefers another mode, only that mode's codeword is written
                    // and newMode is set; pos does not move, so the current character stays
                    // unread.
                    val mode = EncodingRules.lookAheadMode(message, context.pos, encodingMode())
                    if (mode != encodingMode()) {
                        when (mode) {
                            1 -> {
                                context.writeCodeword('\u00e6')
                                context.newMode = 1
                            }

                            2 -> {
                                context.writeCodeword('\u00ef')
                                context.newMode = 2
                            }

                            3 -> {
                                context.writeCodeword('\u00ee')
                                context.newMode = 3
                            }

                            4 -> {
                                context.writeCodeword(240.toChar())
                                context.newMode = 4
                            }

                            5 -> {
                                context.writeCodeword(231.toChar())
                                context.newMode = 5
                            }

                            else -> throw IllegalStateException("Illegal mode: $mode")
                        }
                        return
                    }
                    // Characters that EncodingRules counts as extended get a prefix codeword and
                    // drop by 128, so both cases end as value + 1: 'A' (65) writes 66, and 233
                    // writes the prefix, then 106.
                    if (EncodingRules.isExtendedAscii(value.toChar())) {
                        context.writeCodeword('\u00eb')
                        value -= 128
                    }
                    context.writeCodeword((value + 1).toChar())
                    newPos = context.pos + 1
                }
                context.pos = newPos
            }

            else -> {
                // buffer holds at most four pending values between packs.
                val buffer = StringBuilder()
                val codewords = context.codewords
                while (context.hasMoreCharacters()) {
                    var value = context.currentChar().code
                    // Codes 32..63 are kept, and 64..94 drop by 64 into 0..30, so '0' (48) stays
                    // 48 and 'A' (65) becomes 1. Any other code is passed to
                    // EncodingRules.illegalCharacter.
                    if (value < 32 || value > 63) {
                        if (value < 64 || value > 94) {
                            EncodingRules.illegalCharacter(value.toChar())
                        }
                        value -= 64
                    }
                    buffer.append(value.toChar())
                    context.pos++
                    if (buffer.length < 4) {
                        continue
                    }
                    // Four values pack into three codewords, then those four are cleared so the
                    // next group starts empty.
                    codewords.append(decodeChunk(buffer))
                    buffer.delete(0, 4)
                    // Mode changes are checked only after a full group, so the buffer is empty
                    // whenever the loop breaks here.
                    if (EncodingRules.lookAheadMode(message, context.pos, encodingMode()) != encodingMode()) {
                        context.newMode = 0
                        break
                    }
                }
                // end-of-data marker
                buffer.append('\u001f')
                try {
                    val length = buffer.length
                    if (length == 0) {
                        return
                    }
                    // Length 1 means only the marker is pending. The symbol is sized for the
                    // codewords so far, and one size up if the unread characters don't fit. If
                    // they fit and at most two codewords remain, the method returns without
                    // writing the marker.
                    if (length == 1) {
                        context.updateSymbolInfo(context.codewordCount())
                        var available = context.symbolInfo.dataCapacity - context.codewordCount()
                        val remaining = message.length - context.skipAtEnd - context.pos
                        if (remaining > available) {
                            context.updateSymbolInfo(context.codewordCount() + 1)
                            available = context.symbolInfo.dataCapacity - context.codewordCount()
                        }
                        if (remaining <= available && available <= 2) {
                            return
                        }
                    }
                    // Here at most three values plus the marker can be pending.
                    if (length > 4) {
                        throw IllegalStateException("Count must not exceed 4")
                    }
                    // restChars counts the real characters still pending, not the marker.
                    val restChars = length - 1
                    val encoded = decodeChunk(buffer)
                    // When input is used up and two or fewer characters are pending, the symbol is
                    // resized for them. If three or more codewords are still free, the packed
                    // chunk fits and is written anyway.
                    var endOfSymbolReached = !context.hasMoreCharacters() && restChars <= 2
                    if (restChars <= 2) {
                        context.updateSymbolInfo(context.codewordCount() + restChars)
                        if (context.symbolInfo.dataCapacity - context.codewordCount() >= 3) {
                            context.updateSymbolInfo(context.codewordCount() + encoded.length)
                            endOfSymbolReached = false
                        }
                    }
                    // At the end of the symbol nothing is written: symbolInfo is cleared and pos
                    // steps back by restChars, so those characters count as unread again.
                    if (endOfSymbolReached) {
                        context.symbolInfo = null
                        context.pos -= restChars
                    } else {
                        codewords.append(encoded)
                    }
                } finally {
                    // Runs on every exit from this path, including the early returns and throws,
                    // so newMode ends as 0.
                    context.newMode = 0
                }
            }
        }
    }

    final override fun logEvent(bundle: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    final override fun get(): Any {
        // kind 1 gives a fixed string; every other kind gives a new StoreValue(1).
        return when (kind) {
            1 -> "com.google.android.datatransport.events"
            else -> StoreValue(1)
        }
    }

    fun encodingMode(): Int {
        // kind 15 reports mode 0 and every other kind reports 4; encodeNext compares lookahead
        // results against this value to decide when to switch.
        return when (kind) {
            15 -> 0
            else -> 4
        }
    }

    final override fun encode(contents: String, format: CodeFormat, width: Int, height: Int, hints: Map<*, *>?): BitGrid {
        // The writer is chosen by format.ordinal alone, not by kind, and a new one is built per
        // call. Ordinals 9, 12, 13 and any above 15 have no writer and throw.
        val encoder: CodeEncoder = when (format.ordinal) {
            0 -> MatrixWriter(14)
            1 -> LinearWriter()
            2 -> ModuleWriter(1)
            3 -> ModuleWriter(2)
            4 -> ModuleWriter(0)
            5 -> CodeWriter(15)
            6 -> BarWriter(1)
            7 -> BarWriter(0)
            8 -> StripeWriter()
            10 -> MatrixWriter(16)
            11 -> CodeWriter(17)
            14 -> CompactWriter(20)
            15 -> BarWriter(2)
            else -> throw IllegalArgumentException("No encoder available for format $format")
        }
        return encoder.encode(contents, format, width, height, hints)
    }

    final override fun create(): Any {
        // Each call returns a new empty collection: kind 11 an insertion-ordered set, 12 a
        // concurrent sorted map, and any other kind an insertion-ordered map.
        return when (kind) {
            11 -> LinkedHashSet<Any?>()
            12 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Only the left and right edges move: each is passed with fraction to Interpolation.lerp,
     * using the start and end tab bounds truncated to Int. Top and bottom keep the indicator's
     * current values.
     */
    open fun updateIndicatorBounds(tabLayout: TabLayout, startTab: View?, endTab: View?, fraction: Float, indicator: Drawable) {
        val startBounds = getTabIndicatorBounds(tabLayout, startTab)
        val endBounds = getTabIndicatorBounds(tabLayout, endTab)
        indicator.setBounds(
            Interpolation.lerp(fraction, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.bounds.top,
            Interpolation.lerp(fraction, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }
}
