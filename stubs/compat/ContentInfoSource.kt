// Stand-in for androidx.core's private InputContentInfoCompat.InputContentInfoCompatImpl (folded into app.data.DataHolder).
package compat

import android.net.Uri

interface ContentInfoSource {
    fun getContentUri(): Uri
    fun getLinkUri(): Uri
    fun requestAccess()
    fun releaseAccess()
    fun unwrap(): Any?
}
