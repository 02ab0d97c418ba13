// Stand-in for the consent SDK's debug settings builder (ConsentDebugSettings.Builder).
package testdevice

import android.content.Context

class TestDeviceBuilder(val context: Context) {
    var debugGeography: Int = 0
    val testDeviceIds: MutableList<String> = ArrayList()

    fun build(): DebugSettings = DebugSettings(debugGeography, testDeviceIds.toList())
}

class DebugSettings(val debugGeography: Int, val testDeviceIds: List<String>)
