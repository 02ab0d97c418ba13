/*
 * Holds one splash handler in a public, mutable field that starts out null.
 */
package app.ads.handler;

import com.mbridge.msdk.out.MBSplashHandler;

public final class SplashHolder {
    public MBSplashHandler splashHandler;
}
