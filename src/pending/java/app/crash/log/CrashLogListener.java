/*
 * On each page-view event it checks whether the "FirebaseCrashlytics" log tag is enabled at debug
 * level.
 */
package app.crash.log;

import android.util.Log;

import app.events.PageView;

public final class CrashLogListener implements CrashLogHook {
    
    @Override
    public void onEvent(PageView pageView) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
    
}
