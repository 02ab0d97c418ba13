package app.ads2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.nativead.BaseRequest

/** Releases the ad shown over an activity when that activity is destroyed. */
class ImpressionObserver(
    val handler: AdHandler,
    val request: BaseRequest,
    val activity: FragmentActivity,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        request.release()
    }
}
