// Stand-in for Mintegral's MBNewInterstitialHandler (not served): only held by the app, never called.
package com.mbridge.msdk.newinterstitial.out;

public class MBNewInterstitialHandler {}
