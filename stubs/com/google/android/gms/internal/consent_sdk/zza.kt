// Stand-in for the consent SDK's entry point (zza.zza(context).zzb() gives the consent information).
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.ConsentInformation

class zza private constructor() {

    fun zzb(): ConsentInformation = information

    companion object {
        private val instance = zza()
        private val information = ConsentInformation()

        @JvmStatic
        fun zza(context: Context): zza = instance
    }
}
