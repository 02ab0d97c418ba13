package permission

import androidx.activity.result.ActivityResultCallback
import app.analytics.Placement
import app.support.Analytics

/** Logs the user's answer to a runtime permission request. */
class PermissionResultCallback(private val mask: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        Analytics.trackEvent(if (granted) "permission_granted" else "permission_denied", Placement.GRANTED, null, mask)
    }
}
