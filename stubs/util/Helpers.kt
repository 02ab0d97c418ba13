// Stand-in for Glide's Preconditions and Crashlytics' CommonUtils resource lookup.
package util

import android.content.Context

object Helpers {
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException("Argument must not be null")

    fun getResourceId(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
