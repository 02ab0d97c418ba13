/*
 * Holds standalone static helpers that join strings with StringBuilder and log through LogTool at
 * debug or error level. They also turn small integer codes into names, flags or indexes, reach SDK
 * settings and DisplayTool through the SdkController singleton, and throw on a zero flag or a
 * non-null argument. The functions keep no state of their own, and none calls another in this
 * class. Several write into a StringBuilder or StringBuffer the caller passes in, so the caller's
 * object changes as a side effect.
 */
package com.mbridge.msdk.activity

import android.view.View
import com.anythink.basead.exoplayer.common.Strings
import com.mbridge.msdk.foundation.controller.SdkController
import com.mbridge.msdk.foundation.same.report.ReportEvent
import com.mbridge.msdk.foundation.tools.DisplayTool
import com.mbridge.msdk.foundation.tools.LogTool
import com.mbridge.msdk.setting.Setting
import com.mbridge.msdk.setting.SettingManager
import com.wxiwei.office.fc.hssf.formula.eval.ValueEval
import com.wxiwei.office.fc.util.HexDump
import com.wxiwei.office.simpletext.view.IView
import com.wxiwei.office.wp.view.LeafView
import kotlin.jvm.internal.Intrinsics
import model.Item

/**
 * Shared string building, logging and check helpers.
 */
abstract class ActivityHelper {

    companion object {

        @JvmStatic
        fun logDebug(prefix: String, suffix: String, tag: String) {
            // The tag goes to LogTool first; the message is the prefix followed directly by the
            // suffix, so ("Loaded ", "ok", tag) logs "Loaded ok".
            LogTool.debug(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun tokenName(token: Int): String {
            // Codes 1 to 10 map to token names, so 7 gives "NUMBER". Any other code, including 0
            // or a negative, gives the four-letter text "null", not a Kotlin null.
            return when (token) {
                1 -> "BEGIN_ARRAY"
                2 -> "END_ARRAY"
                3 -> "BEGIN_OBJECT"
                4 -> "END_OBJECT"
                5 -> "NAME"
                6 -> "STRING"
                7 -> "NUMBER"
                8 -> "BOOLEAN"
                9 -> "NULL"
                10 -> "END_DOCUMENT"
                else -> "null"
            }
        }

        @JvmStatic
        fun jsonTokenName(token: Int): String {
            // Carries the same table as tokenName case for case, and editing one does not change
            // the other.
            return when (token) {
                1 -> "BEGIN_ARRAY"
                2 -> "END_ARRAY"
                3 -> "BEGIN_OBJECT"
                4 -> "END_OBJECT"
                5 -> "NAME"
                6 -> "STRING"
                7 -> "NUMBER"
                8 -> "BOOLEAN"
                9 -> "NULL"
                10 -> "END_DOCUMENT"
                else -> "null"
            }
        }

        // Only the values 1..5 are valid; anything else fails
        @JvmStatic
        fun isUpperLevel(level: Int): Boolean {
            // Levels 4 and 5 give true and levels 1 to 3 give false, so 3 gives false and 4 gives
            // true.
            return when (level) {
                1 -> false
                2 -> false
                3 -> false
                4 -> true
                5 -> true
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun levelIndex(level: Int): Long {
            // For 1 to 5 the result is the level minus one as a Long, so 5 gives 4L. Any other
            // level throws NullPointerException, like isUpperLevel.
            return when (level) {
                1 -> 0L
                2 -> 1L
                3 -> 2L
                4 -> 3L
                5 -> 4L
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun scale(value: Float, factor: Float, multiplier: Float, divisor: Float): Float {
            // The expression is evaluated left to right in Float, so (2, 3, 4, 8) gives 24 times 4
            // over 8, which is 12.0. A zero divisor yields Infinity or NaN instead of throwing.
            return value * factor * multiplier / divisor
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            // Uses the context held by the SdkController singleton rather than one supplied by the
            // caller.
            return DisplayTool.dpToPx(SdkController.getInstance().getContext(), dp)
        }

        @JvmStatic
        fun multiplyAdd(value: Int, factor: Int, first: Int, second: Int): Int {
            // Int arithmetic wraps silently on overflow. For example, (3, 4, 1, 2) gives 12 + 1 +
            // 2, which is 15.
            return value * factor + first + second
        }

        @JvmStatic
        fun currentSetting(manager: SettingManager): Setting {
            // The setting is looked up under the app id held by the SdkController singleton.
            return manager.getSetting(SdkController.getInstance().getAppId())
        }

        @JvmStatic
        fun buildReport(key: String): ReportEvent {
            // Only the key is set before the event is built.
            return ReportEvent.Builder(key).build()
        }

        @JvmStatic
        fun ancestorOf(view: LeafView): IView {
            // Climbs three parentView steps, so the result is the leaf's great-grandparent.
            return view.parentView.parentView.parentView
        }

        @JvmStatic
        fun appendClassName(eval: ValueEval, builder: StringBuilder, suffix: String): String {
            // Appends to the caller's builder, so the returned text also contains whatever the
            // builder already held.
            builder.append(eval.javaClass.name)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun classNameWith(number: Number, suffix: String): String {
            // Uses the runtime class, so a boxed Int gives "java.lang.Integer" followed by the
            // suffix.
            return number.javaClass.name + suffix
        }

        @JvmStatic
        fun concatWithInts(first: String, firstValue: Int, second: String, secondValue: Int, third: String): String {
            // The ints are appended as decimal digits, so ("a", 1, "b", 2, "c") gives "a1b2c".
            return StringBuilder(first).append(firstValue).append(second).append(secondValue).append(third).toString()
        }

        @JvmStatic
        fun concatWithChar(first: String, second: String, last: Char): String {
            return StringBuilder(first).append(second).append(last).toString()
        }

        @JvmStatic
        fun concatFour(first: String, second: String, third: String, fourth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).toString()
        }

        @JvmStatic
        fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String, third: String): StringBuilder {
            // The builder is returned unfinished so the caller can keep appending to it.
            return StringBuilder(first).append(second).append(third)
        }

        // Flushes the builder into the buffer and starts a new builder
        @JvmStatic
        fun flushInto(
            builder: StringBuilder,
            first: String,
            second: String,
            buffer: StringBuffer,
            next: String
        ): StringBuilder {
            builder.append(first)
            builder.append(second)
            buffer.append(builder.toString())
            // Given builder "ab", first "c", second "d" and next "x", the buffer gains "abcd" and
            // a new builder holding "x" is returned. The old builder still holds "abcd".
            return StringBuilder(next)
        }

        // Throws for a null parameter, reporting the first caller frame outside Intrinsics
        @JvmStatic
        fun checkParameter(present: Int, parameterName: String) {
            // Zero is the only value that throws; any non-zero value returns at once.
            if (present == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val name = Intrinsics::class.java.name
                var index = 0
                // Walks the stack until the first Intrinsics frame. The stack must contain one, or
                // the index runs past the end of the array and throws.
                while (stackTrace[index].className != name) {
                    index++
                }
                // Skips every Intrinsics frame that follows, so the frame left over is the first
                // caller outside Intrinsics.
                while (stackTrace[index].className == name) {
                    index++
                }
                val element = stackTrace[index]
                // parameterName is appended after the text built from the caller frame's class and
                // method names.
                val message = Strings.builderOf(
                    "Parameter specified as non-null is null: method ", element.className, ".",
                    element.methodName, ", parameter "
                ).append(parameterName).toString()
                val e = NullPointerException(message)
                Intrinsics.sanitizeStackTrace(Intrinsics::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun appendShortHex(value: Int, buffer: StringBuffer, suffix: String) {
            // Writes into the caller's buffer and returns nothing.
            buffer.append(HexDump.shortToHex(value))
            buffer.append(suffix)
        }

        @JvmStatic
        fun rejectItem(item: Item?) {
            // Only null passes; any non-null item throws ClassCastException. rejectView and
            // rejectObject follow the same rule.
            if (item != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun rejectView(view: View?) {
            if (view != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun appendTypeName(type: Class<*>, buffer: StringBuffer, suffix: String) {
            // Class.getName gives the full name, so String.class appends "java.lang.String".
            buffer.append(type.name)
            buffer.append(suffix)
        }

        @JvmStatic
        fun logErrorMessage(e: Exception, builder: StringBuilder, tag: String) {
            // A null message is appended as the text "null".
            builder.append(e.message)
            LogTool.error(tag, builder.toString())
        }

        @JvmStatic
        fun rejectObject(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun logError(prefix: String, suffix: String, tag: String) {
            LogTool.error(tag, StringBuilder(prefix).append(suffix).toString())
        }

        @JvmStatic
        fun logErrorWith(prefix: String, e: Throwable, tag: String) {
            // Appending the Throwable uses its toString, which gives its class name and message.
            LogTool.error(tag, StringBuilder(prefix).append(e).toString())
        }

        @JvmStatic
        fun logDebugMessage(e: Throwable, builder: StringBuilder, tag: String) {
            // Follows the same steps as logErrorMessage, but logs at debug level; a null message
            // is again appended as "null".
            builder.append(e.message)
            LogTool.debug(tag, builder.toString())
        }
    }
}
