package app.docs.fragment

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import app.permission.StoragePermissions as PermissionUtils
import app.state.PermissionState

class ResultLambda(val fragment: TabbedPageFragment, val variant: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> if (p1 as Boolean) {
                fragment.pendingAction.invoke()
                fragment.getViewModel().permissionState.value = PermissionState.GRANTED
            } else {
                val context = fragment.activity
                if (!PermissionUtils.hasStorageAccess(context)) {
                    fragment.getViewModel().onPermissionDenied()
                }
            }
            else -> {
                val sender = p1 as IntentSender
                fragment.intentSenderLauncher.launch(IntentSenderRequest.Builder(sender).build())
            }
        }
    }
}
