/*
 * Holds one bid interstitial handler in a public, mutable field that starts out null.
 */
package app.ads.handler;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

public final class BidInterstitialHolder {
    public MBBidNewInterstitialHandler bidHandler;
}
