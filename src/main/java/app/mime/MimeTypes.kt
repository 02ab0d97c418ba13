package app.mime

import android.webkit.MimeTypeMap
import app.strings.StringDecoder
import com.rennelio.all.R

object MimeTypes {
    var mimePdf = StringDecoder.decode("")
    var mimeWord = StringDecoder.decode("")
    var mimeDocx = StringDecoder.decode("")
    var mimeDocxTemplate = StringDecoder.decode("")
    var mimeXlsxTemplate = StringDecoder.decode("")
    var mimeXls = StringDecoder.decode("")
    var mimeXlsx = StringDecoder.decode("")
    var mimePowerpoint = StringDecoder.decode("")
    var mimePowerpointAlt = StringDecoder.decode("")
    var mimePpt = StringDecoder.decode("")
    var mimePptxMacro = StringDecoder.decode("")
    var mimePptx = StringDecoder.decode("")
    var mimeMsPowerpoint = StringDecoder.decode("")
    var mimeText = StringDecoder.decode("")

    init {
        // decoded at load time, result not kept
        StringDecoder.decode("")
    }

    val levels = arrayOf(1, 2, 3, 4, 5, 6)

    @JvmStatic
    fun getMimeType(s: String?): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
        if (s.isNullOrBlank()) "" else s.substring(s.lastIndexOf(StringDecoder.decode("")) + 1)
    )
    @JvmStatic
    fun getFileType(s: String): Int = when {
        s.startsWith(StringDecoder.decode("")) -> 6
        else -> when (s) {
            mimePdf -> 1
            mimeWord, mimeDocx, mimeDocxTemplate -> 2
            mimeXls, mimeXlsx, mimeXlsxTemplate -> 3
            mimePowerpoint, mimePowerpointAlt, mimePpt, mimePptx, mimeMsPowerpoint, mimePptxMacro -> 4
            mimeText -> 5
            else -> 1
        }
    }
    @JvmStatic
    fun getIconRes(t: Int): Int = when (t) { 3 -> R.drawable.ic_type_excel; 2 -> R.drawable.ic_type_word; 4 -> R.drawable.ic_type_ppt; 5 -> R.drawable.ic_type_txt; 6 -> R.drawable.ic_type_others; else -> R.drawable.ic_type_pdf }
    fun getIconKey(t: Int): String = when (t) { 1 -> StringDecoder.decode(""); 2 -> StringDecoder.decode(""); 3 -> StringDecoder.decode(""); 4 -> StringDecoder.decode(""); 5 -> StringDecoder.decode(""); 6 -> StringDecoder.decode(""); else -> "" }
    @JvmStatic
    fun isSupportedMime(s: String?): Boolean = s != null && (s.startsWith(StringDecoder.decode("")) || s == mimePdf || s == mimeWord || s == mimeDocx || s == mimeDocxTemplate || s == mimeXls || s == mimeXlsx || s == mimeXlsxTemplate || s == mimePowerpoint || s == mimePowerpointAlt || s == mimePpt || s == mimePptx || s == mimePptxMacro || s == mimeMsPowerpoint || s == mimeText)

    @JvmStatic
    fun isSupported(s: String?): Boolean = isSupportedMime(s)

    @JvmStatic
    fun typeOf(path: String?): String? = getMimeType(path)

    fun getTypeCode(s: String): Int = getFileType(s)

    fun typeName(t: Int): String = getIconKey(t)
}
