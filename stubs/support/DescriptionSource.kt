// Stand-in for the description part of androidx.core's private InputContentInfoCompatImpl (folded into app.data.DataHolder).
package support

import android.content.ClipDescription

interface DescriptionSource {
    fun getDescription(): ClipDescription
}
