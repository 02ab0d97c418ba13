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
    }

    val activities = Stack<Activity>()

    fun finishActivitiesExcept(c: Class<*>) {
        for (activity in activities) {
            if (activity.javaClass == c) {
                break
            } else {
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
