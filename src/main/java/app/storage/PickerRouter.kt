/*
 * Tracks open activities in a stack held by the instance from PickerRouterHolder and runs bulk
 * operations over it, alongside two global flags for the document pick flow.
 * finishActivitiesExcept and containsMainActivity compare exact runtime classes, so subclasses
 * never match. clearDocumentCachesIfEmpty empties the session's file lists and resets its state
 * only when the stack is empty.
 */
package app.storage

import android.app.Activity
import app.documents.AppComponent
import app.support.Analytics
import com.rennelio.all.ui.main.AppMasterAct
import java.util.Stack

class PickerRouter {

    companion object {

        val instance = PickerRouterHolder.instance

        val activities: Stack<Activity> get() = instance.activities

        /** The screen the load screen hands on to once its document is ready. */
        @JvmField
        var targetActivity: Class<*>? = null

        /** Whether the user is picking a document in another app and will come back to this one. */
        @JvmField
        var pickFlowActive = false

        fun setTargetActivity(target: Class<*>) {
            targetActivity = target
        }

        fun setIsPickFlowActive(active: Boolean) {
            pickFlowActive = active
        }
    }

    val activities = Stack<Activity>()

    fun finishActivitiesExcept(c: Class<*>) {
        for (activity in activities) {
            if (activity.javaClass == c) {
                continue
            } else {
                // This loop does not pop finished activities from the stack.
                activity.finish()
            }
        }
    }

    fun containsMainActivity(): Boolean {

        for (activity in activities) {

            if (AppMasterAct::class.java == activity.javaClass) return true

        }

        return false
    }

    fun clearDocumentCachesIfEmpty() {
        // A non-empty stack leaves the cached lists and the state untouched.
        if (activities.size == 0) {
            Analytics.appSession().apply {
                allFiles.clear()
                pdfFiles.clear()
                wordFiles.clear()
                excelFiles.clear()
                pptFiles.clear()
                txtFiles.clear()
                otherFiles.clear()
                state = AppComponent.INITIAL_STATE
            }
        }
    }
}
