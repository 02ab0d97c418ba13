/*
 * Handler contract for throwables, with one shared default instance built from MultiCallback.
 */
package app.thread;

import app.common.MultiCallback;

public interface UncaughtHandler {
    public static final MultiCallback DEFAULT_EXCEPTION_HANDLER = new MultiCallback(24);

    void handleException(Throwable throwable);
}
