// Stand-in for the Adjust SDK: attribution is an outside service, so nothing is sent; the config is kept.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static boolean isEnabled() {
        return config != null;
    }

    private static final java.util.List<AdjustEvent> trackedEvents = new java.util.ArrayList<>();
    private static boolean resumed;

    public static void trackEvent(AdjustEvent event) {
        // Events are only stored here; the real SDK sends them to Adjust's servers.
        if (config != null && event != null && event.isValid()) trackedEvents.add(event);
    }

    public static java.util.List<AdjustEvent> getTrackedEvents() {
        return trackedEvents;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static boolean isResumed() {
        return resumed;
    }
}
