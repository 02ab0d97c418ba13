// Stand-in for Pangle's interstitial ad request (not served): nothing is sent.
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {}
