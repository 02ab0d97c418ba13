// Stand-in for Firebase Remote Config: answers from the defaults XML it is given and fetches nothing.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser

class FirebaseRemoteConfig private constructor() {
    private val values = LinkedHashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /**
     * Stores the defaults at once, where Firebase applies them asynchronously and returns a Task.
     */
    fun setDefaultsAsync(resourceId: Int) {
        values.putAll(DefaultsXmlParser.getDefaultsFromXml(applicationContext(), resourceId))
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>) {
        for ((key, value) in defaults) values[key] = value?.toString() ?: ""
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    /** There is no server to fetch from: nothing new is activated. */
    fun fetchAndActivate(onComplete: ((Boolean) -> Unit)? = null) {
        onComplete?.invoke(false)
    }

    fun getString(key: String): String = values[key] ?: DEFAULT_VALUE_FOR_STRING

    /**
     * Only "true", in any case, counts here; Firebase also reads 1, t, yes, y and on as true.
     */
    fun getBoolean(key: String): Boolean = getString(key).equals("true", ignoreCase = true)

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    val all: Map<String, String> get() = LinkedHashMap(values)

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""

        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance

        private fun applicationContext(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
