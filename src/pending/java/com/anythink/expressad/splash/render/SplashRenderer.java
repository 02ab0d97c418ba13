/*
 * Builds a native splash view for a parent splash view and reports the outcome through a callback,
 * either with the new view or with a fixed error message. The context comes from the parent, or
 * from the SDK when the parent has none, and any throwable becomes a failure report.
 */
package com.anythink.expressad.splash.render;

import android.content.Context;

import com.anythink.core.common.manager.SdkManager;
import com.anythink.expressad.splash.listener.SplashViewCallback;
import com.anythink.expressad.splash.model.SplashNativeParams;
import com.anythink.expressad.splash.view.ATSplashNativeView;
import com.anythink.expressad.splash.view.ATSplashView;

public class SplashRenderer {

    public static void renderSplash(ATSplashView parent, SplashNativeParams nativeParams, SplashViewCallback callback) {
        Context context = parent.getContext();
        // Fall back to the SDK-wide context when the view has none
        if (context == null) {
            context = SdkManager.getInstance().getContext();
        }
        try {
            // A throwable thrown inside onRenderSuccess is also caught, so onRenderFailed can run
            // after a success call.
            callback.onRenderSuccess(new ATSplashNativeView(context, parent, nativeParams));
        } catch (Throwable e) {
            callback.onRenderFailed("View render error.");
        }
    }

    private static void renderNativeView(Context context, ATSplashView parent,
                                         SplashNativeParams nativeParams, SplashViewCallback callback) {
        try {
            ATSplashNativeView splashNativeView = new ATSplashNativeView(context, parent, nativeParams);
            // A null callback is skipped here rather than dereferenced.
            if (callback != null) {
                callback.onRenderSuccess(splashNativeView);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onRenderFailed("View render error.");
            }
        }
    }
}
