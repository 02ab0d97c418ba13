/*
 * Forwards app background and foreground changes to config handlers: each change is passed on to
 * every handler in ConfigRegistry.handlers. The static instance field gives one shared slot for a
 * listener object.
 */
package app.config.update;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.util.Clock;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {
    
    public static final AtomicReference<BackgroundStateListener> instance = new AtomicReference<>();
    
    @Override
    public void onBackgroundStateChanged(boolean background) {
        Clock clock = ConfigRegistry.clock;
        // The loop runs under the ConfigRegistry class lock, so the handler map is read while
        // holding the same lock as any code that synchronizes on that class.
        synchronized (ConfigRegistry.class) {
            for (ConfigHandler configRealtimeHandler : (Collection<ConfigHandler>) ConfigRegistry.handlers.values()) {
                configRealtimeHandler.onBackgroundChanged(background);
            }
        }
    }
    
}
