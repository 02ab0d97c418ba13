/*
 * Holds a fixed key, label and item list for one event group, plus one listener set shared by
 * every instance. Both accessors return null while CrashReporter reports the class or instance as
 * crashing. Any throwable they raise is handed to CrashReporter instead of propagating.
 */
package app.ads3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import app.crash.CrashReporter;

public final class EventGroup {
    public final String key;
    public final String label;
    public final List items;
    /**
     * As a copy-on-write set, listeners can be added or removed while other code iterates over it.
     */
    public static final CopyOnWriteArraySet registry = new CopyOnWriteArraySet();

    public EventGroup(String key, String label, List items) {
        this.key = key;
        this.label = label;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        if (CrashReporter.isCrashing(EventGroup.class)) {
            return null;
        }
        try {
            return registry;
        } catch (Throwable th) {
            CrashReporter.handleThrowable(EventGroup.class, th);
            return null;
        }
    }

    public final String getKey() {
        if (CrashReporter.isCrashing(this)) {
            return null;
        }
        try {
            return key;
        } catch (Throwable th) {
            CrashReporter.handleThrowable(this, th);
            return null;
        }
    }
}
