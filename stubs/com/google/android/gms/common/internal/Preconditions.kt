// Stand-in for Google Play services' argument checks (com.google.android.gms.common.internal.Preconditions).
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any) {
        if (!expression) throw IllegalArgumentException(errorMessage.toString())
    }
}
