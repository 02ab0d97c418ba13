// Stand-in for Pangle's native ad request (not served): nothing is sent.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {}
