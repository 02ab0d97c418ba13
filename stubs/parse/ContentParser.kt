// Stand-in for Glide's private orientation reader over a file descriptor (ImageHeaderParserUtils).
package parse

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.FileInputStream

class ContentParser(val kind: Int, val rewinder: ParcelFileDescriptorRewinder, val arrayPool: ArrayPool) {
    fun parseWith(parser: ImageHeaderParser): Int {
        val stream = RecyclableBufferedInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), arrayPool)
        try {
            return parser.getOrientation(stream, arrayPool)
        } finally {
            stream.release()
            rewinder.rewindAndGet()
        }
    }
}
