/*
 * Feeds app lifecycle events into analytics. When an activity is created, a stored boolean
 * preference makes the session event fire only once. The activity class name is then logged, as a
 * page view when it carries TrackAnnotation and not at all when it carries NoTrackAnnotation.
 * Creating the launcher activity clears Hasher.flag, invokes Analytics.analyticsTracker and
 * schedules a flush. A started/stopped counter schedules another flush when it drops to zero, and
 * resume and pause are forwarded to Adjust.
 */
package app.analytics

import android.app.Application
import app.config3.Hasher
import prefs.Preference as MultiTypeHolder
import app.support.Analytics
import app.enums.EventTracker
import com.adjust.sdk.Adjust
import app.analytics.Placement
import app.strings.StringDecoder

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Resolved once at construction from the package's launch intent. If the lookup fails or
     * returns nothing, the name is empty, and no activity class name equals it.
     */
    var launcherClassName: String = ""
    /**
     * Counts started activities without TrackAnnotation. It is raised on start and lowered on stop
     * under the same annotation test, so the two stay balanced.
     */
    var startedCount = 0

    init {
        launcherClassName = try {
            val pkg = Analytics.application.packageName
            val app = Analytics.application
            app.packageManager.getLaunchIntentForPackage(pkg)?.component?.className ?: ""
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    override fun onActivityCreated(activity: android.app.Activity, bundle: android.os.Bundle?) {
        val tracker = EventTracker.getInstance()
        val sessionTracked = MultiTypeHolder(StringDecoder.decode(""), false)
        // The preference is read again for every created activity, but after its first write it
        // stays true, so the session event is sent once.
        if (!(sessionTracked.getPreferenceValue() as Boolean)) {
            sessionTracked.setPreferenceValue(true)
            tracker.trackEvent(tracker.sessionId)
        }

        if (activity.javaClass.isAnnotationPresent(TrackAnnotation::class.java)) {
            tracker.trackEvent(activity.javaClass.name, Placement.PAGE_VIEW)
        } else if (!activity.javaClass.isAnnotationPresent(NoTrackAnnotation::class.java)) {
            tracker.trackEvent(activity.javaClass.name)
        }

        if (launcherClassName == activity.javaClass.name) {
            Hasher.flag.set(false)
            Analytics.analyticsTracker?.invoke()
            tracker.scheduleFlush()
        }
    }

    override fun onActivityStarted(activity: android.app.Activity) {
        if (activity.javaClass.isAnnotationPresent(TrackAnnotation::class.java)) return
        startedCount++
    }

    override fun onActivityResumed(activity: android.app.Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: android.app.Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: android.app.Activity) {
        if (!activity.javaClass.isAnnotationPresent(TrackAnnotation::class.java)) {
            startedCount--
        }
        // The check runs after every stop, including annotated activities. For example, two
        // counted activities give a count of 2, and the second stop brings it to 0 and flushes.
        if (startedCount == 0) {
            EventTracker.getInstance().scheduleFlush()
        }
    }

    override fun onActivitySaveInstanceState(activity: android.app.Activity, bundle: android.os.Bundle) = Unit

    override fun onActivityDestroyed(activity: android.app.Activity) = Unit
}
