// Stand-in for Glide's package-private image reader interface (load.resource.bitmap.ImageReader); the merged classes name its orientation reader findParserIndex or getImageOrientation (each implements one).
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

interface ImageSource {
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?
    fun getImageType(): ImageHeaderParser.ImageType
    fun findParserIndex(): Int = getImageOrientation()
    fun getImageOrientation(): Int = findParserIndex()
    fun reset() {}
}
