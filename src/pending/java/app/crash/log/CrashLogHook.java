/*
 * Callback for a page-view event, implemented by CrashLogListener.
 */
package app.crash.log;

import app.events.PageView;

public interface CrashLogHook {
    
    void onEvent(PageView event);
    
}
