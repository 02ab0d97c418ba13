/*
 * Pushes each created activity onto PickerRouter.activities and removes it when it is destroyed.
 * After each removal it calls clearDocumentCachesIfEmpty on the router.
 */
package profile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.storage.PickerRouter

/** Keeps the stack of open screens (PickerRouter.activities) as they are created and destroyed. */
class SessionCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PickerRouter.activities.push(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        PickerRouter.activities.remove(activity)
        // This runs after the removal, so the router sees the stack without the destroyed
        // activity.
        PickerRouter.instance.clearDocumentCachesIfEmpty()
    }

    /**
     * The other lifecycle callbacks do nothing.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
