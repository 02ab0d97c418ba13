package app.watcher;

import logging.LogListener;

// Passes log calls on to the manager's current listener, if one is set.
public final class ForwardingListener implements LogListener {
    public final StorageManager manager;

    /**
     * Keeps the manager itself, not its listener, so a listener set later is still reached.
     */
    public ForwardingListener(StorageManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onLog(int level, String tag, String message) {
        // Read once into a local so a concurrent reset to null cannot slip between the check and
        // the call.
        LogListener listener = manager.listener;
        if (listener != null) {
            listener.onLog(level, tag, message);
        }
    }
}
