/*
 * Adapts Pangle native-ad interaction callbacks to the app's own event targets. The meaning of
 * target depends on kind, which is fixed at construction. Dismissals are ignored by both kinds.
 */
package ads.nativead;

import app.ads2.AdEventListener;
import app.ads2.AdHandler;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import app.ads.NativeAdHolder;

// Kind 0 forwards clicks to a NativeAdViewBinder's listener; any other kind reports
// clicks and impressions to a NativeAdHolder's mediation callback.
public final class AdListenerAdapter implements PAGNativeAdInteractionListener {
   public final Object target; public final int kind;
   public AdListenerAdapter(Object target, int kind) { this.target = target; this.kind = kind; }
   @Override public final void onAdClicked() {
      switch (kind) {
         // target must be a NotificationData binder of type NativeAdViewBinder, and its listener
         // must be an AdHandler, or the casts throw ClassCastException. A null listener drops the
         // click silently.
         case 0: { AdEventListener owner = ((NativeAdViewBinder) target).adListener; if (owner != null) ((AdHandler) owner).reportClick(); break; }
         default: { MediationAdCallback m = ((NativeAdHolder) target).callback; if (m != null) m.reportAdClicked(); }
      }
   }

   @Override public final void onAdShowed() {
      switch (kind) {
         // Kind 0 does not report impressions.
         case 0: break;
         // A null mediation callback drops the impression without error.
         default: { MediationAdCallback m = ((NativeAdHolder) target).callback; if (m != null) m.reportAdImpression(); }
      }
   }

   @Override public final void onAdDismissed() {}
}
