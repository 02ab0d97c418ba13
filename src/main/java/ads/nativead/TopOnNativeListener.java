/*
 * Bridges TopOn native-ad events into the app. It reports only clicks, to the adListener of the
 * binder it was built with. Impressions and all video events are accepted and dropped.
 */
package ads.nativead;

import app.ads2.AdEventListener;
import app.ads2.AdHandler;
import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

// Forwards click events to the NativeAdViewBinder's listener; the other callbacks are ignored.
public final class TopOnNativeListener implements ATNativeEventListener {
   public final NativeAdViewBinder owner;
   public TopOnNativeListener(NativeAdViewBinder owner) {
      this.owner = owner;
   }
   @Override
   public final void onAdImpressed(ATNativeAdView view, ATAdInfo info) {}
   @Override
   public final void onAdClicked(ATNativeAdView view, ATAdInfo info) {
      // The listener is read at click time, so one assigned to the binder after this object was
      // built is still used. A null listener drops the click.
      AdEventListener owner = this.owner.adListener;
      if (owner != null) {
         ((AdHandler) owner).reportClick();
      }
   }

   @Override
   public final void onAdVideoStart(ATNativeAdView view) {}
   @Override
   public final void onAdVideoEnd(ATNativeAdView view) {}
   @Override
   public final void onAdVideoProgress(ATNativeAdView view, int i) {}
}
