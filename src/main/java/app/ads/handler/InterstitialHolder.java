/*
 * Holds one interstitial handler in a public, mutable field that starts out null.
 */
package app.ads.handler;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;

public final class InterstitialHolder {
    public MBNewInterstitialHandler interstitialHandler;
}
