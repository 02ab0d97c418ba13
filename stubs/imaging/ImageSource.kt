// Stand-in for Glide's package-private image reader interface (load.resource.bitmap.ImageReader).
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser

interface ImageSource {
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap?
    fun getImageType(): ImageHeaderParser.ImageType
    fun findParserIndex(): Int
    fun reset()
}
