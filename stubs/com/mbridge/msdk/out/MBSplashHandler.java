// Stand-in for Mintegral's MBSplashHandler (not served): only held by the app, never called.
package com.mbridge.msdk.out;

public class MBSplashHandler {}
