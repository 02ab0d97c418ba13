package app.files.util

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import anim.AnimationEndListener
import app.support.Analytics
import com.amaze.trashbin.TrashBinFile
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.zenvenia.DatabaseHolder
import app.zenvenia.DocumentMeta
import app.mime.DocumentItem
import app.mime.MimeTypes
import app.storage.PdfFile
import app.strings.StringDecoder
import java.io.File
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.random.Random

object AppHelpers {
    @JvmStatic
    fun dpToPx(dp: Float): Float = FormatUtils.dpToPx(dp)

    @JvmStatic
    fun hideView(view: View, anim: Animation?) {
        if (view.visibility == View.VISIBLE) {
            if (anim != null) {
                view.startAnimation(anim)
                anim.setAnimationListener(AnimationEndListener { })
            }
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun showView(view: View, anim: Animation?) {
        if (view.visibility == View.GONE) {
            if (anim != null) {
                view.startAnimation(anim)
                anim.setAnimationListener(AnimationEndListener { })
            }
            view.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun show(view: View, anim: Animation?) = showView(view, anim)

    @JvmStatic
    fun hide(view: View, anim: Animation?) = hideView(view, anim)

    @JvmStatic
    fun cleanFileName(trashBinFile: TrashBinFile): String {
        var fileName = trashBinFile.fileName
        val sb = StringDecoder.decode("")
        try {
            val matcher = Pattern.compile(sb).matcher(trashBinFile.fileName)
            if (matcher.find()) {
                fileName = fileName.replace(
                    StringDecoder.decode("") + matcher.group(1) + StringDecoder.decode(""),
                    ""
                )
            }
        } catch (e: Exception) {
        }
        return fileName
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun visibilityOf(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun fileFromPath(path: String?): DocumentItem? {
        if (path == null) return null
        val file = File(path)
        val mimeType = MimeTypes.getMimeType(file.path) ?: ""
        val documentItem = DocumentItem(
            System.currentTimeMillis() + Random.nextLong(1000L, 10000L),
            file.name,
            path,
            file.lastModified(),
            file.length(),
            mimeType
        )
        try {
            if (StringDecoder.decode("") == mimeType &&
                StringDecoder.decode("") == MimeTypes.getMimeType(documentItem.path)
            ) {
                val pdfFile = PdfFile(documentItem.path)
                try {
                    documentItem.locked = pdfFile.needsPassword()
                } finally {
                    pdfFile.close()
                }
            }
        } catch (e: Exception) {
        }
        return documentItem
    }

    /**
     * Sets the favorite flag on the file's record and saves it.
     * With [forceInsert] a copy of the record is saved instead.
     */
    @JvmStatic
    suspend fun updateFileRecord(fileItem: DocumentItem, isFav: Boolean, forceInsert: Boolean) {
        if (fileItem.meta == null) fileItem.meta = DocumentMeta(fileItem.name, fileItem.path)
        val fileExtras = if (forceInsert) {
            val meta = fileItem.meta!!
            DocumentMeta(meta.name, meta.path, meta.timestamp, meta.extra, meta.favorite, meta.recent)
        } else fileItem.meta
        if (fileExtras != null) fileExtras.favorite = isFav
        DatabaseHolder.instance.insertRecord(fileExtras)
    }

    @JvmStatic
    suspend fun refreshFileRecord(fileItem: DocumentItem) {
        if (fileItem.meta == null) fileItem.meta = DocumentMeta(fileItem.name, fileItem.path)
        fileItem.meta?.let {
            it.path = fileItem.path
            it.timestamp = System.currentTimeMillis()
            it.recent = true
            it.name = fileItem.name
        }
        DatabaseHolder.instance.insertRecord(fileItem.meta)
    }

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = visibilityOf(visible)
    }

    @JvmStatic
    fun loadRoundedImage(uri: String, imageView: AppCompatImageView) {
        val options = RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(FormatUtils.dpToPx(10.0f).toInt())
        )
        Glide.with(imageView).load(uri).centerCrop().apply(options).into(imageView)
    }

    @JvmField
    val toast: Toast = Toast.makeText(Analytics.appContext(), "", Toast.LENGTH_SHORT)

    fun show(str: Int) = showToast(str)

    @JvmStatic
    fun showToast(str: Int) {
        val string = Analytics.appContext().getString(str)

        toast.cancel()
        toast.setText(string)
        toast.show()
    }

    @JvmStatic
    fun updateProgressAnimator(progressAnimator: ValueAnimator) {
        val intValue = progressAnimator.animatedValue as Int
        val elapsed = ((intValue / 100.0f) * progressAnimator.duration.toFloat()).toLong()
        var duration: Long = 2000
        if (elapsed > 6000L) {
            duration = abs((progressAnimator.duration - elapsed).toDouble()).toLong()
        }

        progressAnimator.setIntValues(*intArrayOf(intValue, 100))
        progressAnimator.duration = duration
        if (progressAnimator.isPaused) return
        progressAnimator.pause()
        progressAnimator.start()
    }
}
