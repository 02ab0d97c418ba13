/*
 * Bundles the Android context with a wall clock and a monotonic clock; BackendRegistry copies
 * these three into each BackendContext it builds, adding the backend name.
 */
package app.transport.backend;

import android.content.Context;

import app.time.TimeSource;

public final class CreationContext {
    
    public final Context context;
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    
    public CreationContext(Context context, TimeSource wallClock, TimeSource monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
    
}
