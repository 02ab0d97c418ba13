package view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import banner.BannerConfig

/** Puts a banner over a page's window content and takes it away after its wait time. */
object BannerView {

    @JvmStatic
    fun show(anchor: View, config: BannerConfig) {
        val banner = config.adView ?: return
        val content = anchor.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return
        (banner.parent as? ViewGroup)?.removeView(banner)
        val params = FrameLayout.LayoutParams(config.width, ViewGroup.LayoutParams.WRAP_CONTENT, config.position)
        params.bottomMargin = config.padding
        content.addView(banner, params)
        if (config.waitTime > 0) {
            banner.postDelayed({ (banner.parent as? ViewGroup)?.removeView(banner) }, config.waitTime)
        }
    }
}
