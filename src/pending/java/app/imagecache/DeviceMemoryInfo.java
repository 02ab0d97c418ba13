/*
 * Gathers device inputs for memory sizing: the context, the ActivityManager, display metrics
 * wrapped in DisplayInfo, and a multiplier for how many screens of bitmaps the pool may hold. The
 * multiplier is 4 below API 26 and 1 from API 26 onward. It is 0 on low-RAM devices at API 26 or
 * higher.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import display.DisplayInfo;

public final class DeviceMemoryInfo {
    public static final int DEFAULT_MULTIPLIER = Build.VERSION.SDK_INT < 26 ? 4 : 1;
    public final Context context;
    public final ActivityManager activityManager;
    public final DisplayInfo sizer;
    public float multiplier;

    public DeviceMemoryInfo(Context context) {
        this.multiplier = DEFAULT_MULTIPLIER;
        this.context = context;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        this.activityManager = (ActivityManager) systemService;
        this.sizer = new DisplayInfo(context.getResources().getDisplayMetrics(), 9);
        if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
            this.multiplier = 0f;
        }
    }
}
