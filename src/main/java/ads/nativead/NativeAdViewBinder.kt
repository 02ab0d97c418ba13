/*
 * Builds a native ad card from an inflated layout and registers its views with whichever ad SDK
 * supplied the ad. The constructor rolls a weighted bucket that decides whether the media view may
 * take clicks, inflates the layout and fills the NativeAdCardBinder fields from it. It then takes
 * one branch per AdPlatform to set text and images, put the layout in that SDK's container and
 * register views. clickViews has opposite meanings across branches: the AdMob and IronSource
 * branches use it to switch clicks off, while the other two pass it to the SDK as the views that
 * take clicks.
 */
package ads.nativead

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ads2.AdEventListener
import adconfig.AdConfig
import adcore.AdPlatform
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import kotlin.random.Random

abstract class NativeAdViewBinder(
    val context: Context,
    layoutId: Int,
    config: AdConfig
) {
    @JvmField var adListener: AdEventListener? = null
    val clickViews = ArrayList<View>()
    val rootView: View
    /**
     * Assigned once in each platform branch to that SDK's container: NativeAdView, NativeAdLayout,
     * ATNativeAdView or a plain FrameLayout.
     */
    val adView: FrameLayout

    init {
        // Picks one of two weighted buckets; the first bucket keeps the media view clickable
        val weight = config.weight
        // nextInt(101) gives 0 to 100 inclusive, and bucket 0 wins when roll <= weight. With
        // weight 30, rolls 0 to 30 (31 of 101 values) keep the media clickable; a weight of 100 or
        // more always does, and a negative weight never does.
        val roll = Random.nextInt(101)
        var bucket = 0
        var total = 0
        // The second share brings the running total to 100, so bucket 1 catches every roll the
        // first share misses and the loop always breaks.
        for ((index, share) in listOf(weight, 100 - weight).withIndex()) {
            total += share
            if (roll <= total) {
                bucket = index
                break
            }
        }
        val mediaClickable = bucket == 0

        // Inflated with no parent so it can later be added to whichever container the platform
        // branch creates.
        rootView = LayoutInflater.from(context).inflate(layoutId, null, false)
        // Constructing any subclass that is not a NativeAdCardBinder throws ClassCastException
        // here.
        val binder = this as NativeAdCardBinder
        // findViewById returns null for an id missing from the layout, which is why each binder
        // view is null-checked below.
        binder.iconContainer = rootView.findViewById(2131297098)
        binder.titleView = rootView.findViewById(2131297907)
        binder.descView = rootView.findViewById(2131297883)
        binder.ctaView = rootView.findViewById(2131296886)
        binder.logoContainer = rootView.findViewById(2131297101)
        binder.mediaContainer = rootView.findViewById(2131297315)

        when (config.platform as AdPlatform) {
            AdPlatform.ADMOB -> {
                val adv = NativeAdView(context)
                adView = adv
                val ad = config.adObject as com.google.android.gms.ads.nativead.NativeAd

                val title = binder.titleView
                if (title != null) {
                    title.text = ad.body
                    clickViews.add(title)
                }
                adv.setBodyView(title)

                val desc = binder.descView
                if (desc != null) {
                    desc.text = ad.headline
                    clickViews.add(desc)
                }
                adv.setHeadlineView(desc)

                val cta = binder.ctaView
                if (cta != null) {
                    cta.text = ad.callToAction
                    clickViews.add(cta)
                }
                adv.setCallToActionView(cta)

                // The icon goes in a new ImageView placed in iconContainer, and an ad with no icon
                // leaves that view empty.
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    setImageDrawable(ad.icon?.drawable)
                    clickViews.add(this)
                    attachView(binder.iconContainer, this)
                    adv.setIconView(this)
                }

                binder.mediaContainer?.let { container ->
                    MediaView(container.context).apply {
                        setImageScaleType(ImageView.ScaleType.FIT_XY)
                        clickViews.add(this)
                        attachView(container, this)
                        adv.setMediaView(this)
                    }
                }
                // setNativeAd is called after every asset view has been set on adv, so the ad
                // binds to the views already registered.
                adv.setNativeAd(ad)

                // The CTA is always taken out of the list so it stays clickable, and the media
                // view is taken out only in bucket 0. Every view still listed, such as the title,
                // headline and icon, is then made non-clickable.
                if (mediaClickable) {
                    adv.callToActionView?.let { clickViews.remove(it) }
                    adv.mediaView?.let { clickViews.remove(it) }
                } else {
                    adv.callToActionView?.let { clickViews.remove(it) }
                }
                clickViews.forEach { it.isClickable = false }

                // Moves the inflated layout inside the NativeAdView, so adView wraps rootView.
                attachView(adv, rootView)
            }

            AdPlatform.IRONSOURCE -> {
                val adv = NativeAdLayout(context)
                adView = adv
                val ad = config.adObject as LevelPlayNativeAd

                val title = binder.titleView
                if (title != null) {
                    title.text = ad.title
                    clickViews.add(title)
                }
                adv.setTitleView(title)

                ImageView(context).apply {
                    setImageDrawable(ad.icon?.drawable)
                    clickViews.add(this)
                    attachView(binder.iconContainer, this)
                    adv.setIconView(this)
                }

                val body = binder.descView
                if (body != null) {
                    body.text = ad.body
                    clickViews.add(body)
                }
                adv.setBodyView(body)

                val cta = binder.ctaView
                if (cta != null) {
                    cta.text = ad.callToAction
                    clickViews.add(cta)
                    adv.setCallToActionView(cta)
                }

                // If there is no mediaContainer, attachView only detaches the new media view, so
                // it is registered with adv but not shown.
                val media = LevelPlayMediaView(context).apply {
                    clickViews.add(this)
                    attachView(binder.mediaContainer, this)
                    adv.setMediaView(this)
                }
                adv.registerNativeAdViews(ad)

                // The CTA always stays clickable and the media only in bucket 0; every other
                // collected view is switched off.
                if (mediaClickable) {
                    cta?.let { clickViews.remove(it) }
                    clickViews.remove(media)
                } else {
                    cta?.let { clickViews.remove(it) }
                }
                for (clickView in clickViews) {
                    clickView.isClickable = false
                }
            }

            AdPlatform.MOBVISTA -> {
                val adContainer = ATNativeAdView(context)
                adView = adContainer
                val ad = config.adObject as NativeAd
                val prepareInfo = ATNativePrepareInfo()
                val material = ad.adMaterial

                // The title and description get text but are never added to clickViews, so they
                // are not passed to the SDK as click targets.
                val title = binder.titleView
                if (title != null) {
                    title.text = material.title
                }
                prepareInfo.setTitleView(title)

                val desc = binder.descView
                if (desc != null) {
                    desc.text = material.descriptionText
                }
                prepareInfo.setDescView(desc)

                val cta = binder.ctaView
                if (cta != null) {
                    cta.text = material.callToActionText
                    clickViews.add(cta)
                }
                prepareInfo.setCtaView(cta)

                // A view supplied by the SDK is used when present; otherwise an ATNativeImageView
                // loads the image from the material's URL. The media and logo views below follow
                // the same pattern.
                val icon = material.adIconView ?: ATNativeImageView(context).apply {
                    setImage(material.iconImageUrl)
                }
                attachView(binder.iconContainer, icon)
                prepareInfo.setIconView(icon)

                val media = material.adMediaView ?: ATNativeImageView(context).apply {
                    setImage(material.mainImageUrl)
                }
                prepareInfo.setMainImageView(media)
                // Reads back the view just set; media joins the click list only in bucket 0, while
                // the CTA added above is always in it.
                prepareInfo.mainImageView?.let { view ->
                    attachView(binder.mediaContainer, view)
                    if (mediaClickable) {
                        clickViews.add(view)
                    }
                }

                val logo = material.adLogoView ?: ATNativeImageView(context).apply {
                    setImage(material.adChoiceIconUrl)
                }
                attachView(binder.logoContainer, logo)
                prepareInfo.setAdLogoView(logo)

                prepareInfo.setClickViewList(clickViews)
                prepareInfo.setCloseView(null)
                ad.setNativeEventListener(TopOnNativeListener(this))
                // renderAdContainer places rootView in adContainer before prepare registers the
                // views held in prepareInfo.
                ad.renderAdContainer(adContainer, rootView)
                ad.prepare(adContainer, prepareInfo)
            }

            AdPlatform.PANGLE -> {
                val adContainer = FrameLayout(context)
                adView = adContainer

                val ad = config.adObject as PAGNativeAd
                val data = ad.nativeAdData
                binder.titleView?.text = data.title
                binder.descView?.text = data.description

                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(this).load(data.icon.imageUrl).into(this)
                    attachView(binder.iconContainer, this)
                }

                val cta = binder.ctaView
                if (cta != null) {
                    cta.text = data.buttonText
                    clickViews.add(cta)
                }

                attachView(binder.logoContainer, data.adLogoView)

                // mediaView may be null, which leaves mediaContainer as inflated; when it is
                // present, it becomes a click target only in bucket 0.
                data.mediaView?.let {
                    attachView(binder.mediaContainer, it)
                    if (mediaClickable) {
                        clickViews.add(it)
                    }
                }

                // clickViews is passed as both the clickable list and the creative list, so only
                // the CTA and possibly the media are registered. The layout is then moved into
                // adContainer.
                ad.registerViewForInteraction(adContainer, clickViews, clickViews, null, AdListenerAdapter(this, 0))
                attachView(adContainer, rootView)
            }
        }
    }


    companion object {
        /**
         * A View can have only one parent and addView throws otherwise, so the view is first
         * removed from its current parent. With a null container the view is just left detached;
         * otherwise the container is emptied so that it holds only this view.
         */
        fun attachView(container: ViewGroup?, view: View) {
            if (view.parent is ViewGroup) (view.parent as ViewGroup).removeView(view)
            container?.apply { removeAllViews(); addView(view) }
        }
    }
}
