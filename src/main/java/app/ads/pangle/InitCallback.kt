package app.ads.pangle

import android.util.Log
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

/** Hears how Pangle's SDK start ended; a failed start is logged, and later loads then fail on their own. */
class InitCallback : PAGSdk.PAGInitCallback {
    override fun success() {
        Log.i(TAG, "Pangle started")
    }

    override fun fail(code: Int, message: String?) {
        Log.w(TAG, "Pangle start failed: $code $message")
    }

    private companion object {
        const val TAG = "PangleSdkAdapter"
    }
}
