package app.files.util

import android.os.Build
import android.util.TypedValue
import app.support.Analytics
import com.amaze.trashbin.TrashBinFile
import app.strings.StringDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object FormatUtils {
    /** Scales a timestamp with fewer than 13 digits up to 13 digits. */
    fun normalizeTimestamp(timestamp: Long): Long {
        if (13 - timestamp.toString().length > 0) return timestamp *
                Math.pow(10.0, (13 - timestamp.toString().length).toDouble()).toInt()
        return timestamp
    }

    fun formatTimestamp(timestamp: Long): String {
        val sdf = SimpleDateFormat(
            StringDecoder.decode(""),
            Locale.getDefault()
        )
        val date = Date(normalizeTimestamp(timestamp))
        return sdf.format(date)
    }

    @JvmStatic
    fun formatDateTime(timestamp: Long): String {
        val sdf = SimpleDateFormat(
            StringDecoder.decode(""),
            Locale.getDefault()
        )
        val date = Date(normalizeTimestamp(timestamp))
        return sdf.format(date)
    }

    fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat(
            StringDecoder.decode(""),
            Locale.getDefault()
        )
        return sdf.format(normalizeTimestamp(timestamp))
    }

    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Analytics.appContext().resources.displayMetrics
        )
    }

    @JvmStatic
    fun remainingSeconds(trashBinFile: TrashBinFile): Long {
        val seconds = (trashBinFile.deleteTime ?: 0L) + TimeUnit.DAYS.toSeconds(30) -
                (if (Build.VERSION.SDK_INT >= 26) LocalDateTime.now(ZoneOffset.UTC)
                    .toEpochSecond(ZoneOffset.UTC) else System.currentTimeMillis() / 1000)
        return if (seconds >= 0) seconds else 0
    }

    fun hashHex(text: String): String {
        val bytes = MessageDigest.getInstance(StringDecoder.decode(""))
            .digest(text.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val s = Integer.toHexString(b.toInt())
            hex.append(("0" + s).substring(s.length - 1))
        }
        return hex.toString()
    }

    @JvmStatic
    fun formatSize(size: Long): String = formatFileSize(size)

    @JvmStatic
    fun formatFileSize(size: Long): String {
        var unit = StringDecoder.decode("")
        var size = size.toFloat()
        if (size > 900) {
            unit = StringDecoder.decode("")
            size /= 1000
        }
        if (size > 900) {
            unit = StringDecoder.decode("")
            size /= 1000
        }
        if (size > 900) {
            unit = StringDecoder.decode("")
            size /= 1000
        }
        if (size > 900) {
            unit = StringDecoder.decode("")
            size /= 1000
        }
        if (size > 900) {
            unit = StringDecoder.decode("")
            size /= 1000
        }
        return String.format(StringDecoder.decode("") + unit, size)
    }
}
