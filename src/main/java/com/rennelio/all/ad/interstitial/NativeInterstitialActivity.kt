/*
 * Full-screen activity that takes the next native ad from a shared queue and places its view on a
 * white root with a close button at the top end. It reports shown and closed to the listener
 * stored beside the queue. The listener is taken out of the store as the screen is built, so each
 * listener serves one showing.
 */
package com.rennelio.all.ad.interstitial

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import ads.nativead.NativeAdViewBinder
import interstitial.InterstitialStore

/** Shows the queued native ad full screen with a close button; closing tells the ad's listener. */
class NativeInterstitialActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binder = InterstitialStore.adQueue.poll()
        // With no queued ad the activity closes at once and no listener is told.
        if (binder == null) {
            finish()
            return
        }
        val listener = InterstitialStore.listener
        InterstitialStore.listener = null
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.WHITE)
        NativeAdViewBinder.attachView(root, binder.adView)
        val close = TextView(this)
        close.text = "\u2715"
        close.textSize = 22f
        close.setTextColor(Color.DKGRAY)
        close.setPadding(24, 24, 24, 24)
        close.setOnClickListener { finish() }
        root.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP))
        setContentView(root)
        closeListener = listener
        listener?.onShown(this)
    }

    private var closeListener: app.ads.InterstitialListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing tells a real finish from a system teardown; only a finish calls onClosed,
        // once, since the field is then cleared.
        if (isFinishing) {
            closeListener?.onClosed()
            closeListener = null
        }
    }
}
