/*
 * When a broadcast whose action equals the decoded string arrives, it sets the shared Hasher flag,
 * runs the Analytics user-present callback if one is set, schedules the shared task scheduler and
 * initialises Telemetry with the application.
 */
package com.rennelio.all.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import scheduler.TaskScheduler
import app.config3.Hasher
import app.strings.StringDecoder
import app.support.Analytics
import app.analytics.Telemetry

class UserPresentReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (StringDecoder.decode("") == intent?.action) {
            Hasher.flag.set(true)
            Analytics.onUserPresent?.invoke()
            TaskScheduler.shared.schedule()
            Telemetry.init(Analytics.application)
        }
    }
}
