/*
 * Splits memory between an array pool, a bitmap pool and a memory cache, using a DeviceMemoryInfo.
 * The array pool gets a fixed 2 or 4 MiB. The rest of a budget of 40% of the app's memory class
 * (33% on low-RAM devices) goes to the other two: two screens for the memory cache and multiplier
 * screens for the bitmap pool. If these do not fit, both are scaled down in proportion.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final Context context;
    public final int memoryCacheSize;
    public final int bitmapPoolSize;
    public final int arrayPoolSize;

    public MemorySizeCalculator(DeviceMemoryInfo deviceMemoryInfo) {
        this.context = deviceMemoryInfo.context;
        ActivityManager activityManager = deviceMemoryInfo.activityManager;
        this.arrayPoolSize = activityManager.isLowRamDevice() ? 2097152 : 4194304;
        // getMemoryClass is in megabytes, so it is scaled to bytes first; for example, 256 gives
        // roughly 107.4 million bytes at 0.4.
        int memoryCacheBytes = Math.round(activityManager.getMemoryClass() * 1024 * 1024 * (activityManager.isLowRamDevice() ? 0.33f : 0.4f));
        DisplayMetrics displayMetrics = (DisplayMetrics) deviceMemoryInfo.sizer.metrics;
        // Four bytes per pixel for one full screen; for example, 1080x1920 gives 8294400.
        int screenByters = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        int bitmapPoolBytes = Math.round(screenByters * deviceMemoryInfo.multiplier);
        int memoryCacheScreens = Math.round(screenByters * 2f);
        // The array pool is taken out first, so only the remainder is shared by the memory cache
        // and the bitmap pool.
        int targetMemoryCacheSize = memoryCacheBytes - this.arrayPoolSize;
        if (memoryCacheScreens + bitmapPoolBytes <= targetMemoryCacheSize) {
            this.memoryCacheSize = memoryCacheScreens;
            this.bitmapPoolSize = bitmapPoolBytes;
        } else {
            // Over budget: the remainder is split into multiplier+2 equal parts, two for the
            // memory cache and multiplier parts for the bitmap pool. For example, a remainder of
            // 30000000 with multiplier 4 gives parts of 5000000, so 10000000 and 20000000; with
            // multiplier 0 the memory cache gets the whole remainder.
            float part = targetMemoryCacheSize / (deviceMemoryInfo.multiplier + 2f);
            this.memoryCacheSize = Math.round(2f * part);
            this.bitmapPoolSize = Math.round(part * deviceMemoryInfo.multiplier);
        }
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(this.context, this.memoryCacheSize);
            Formatter.formatFileSize(this.context, this.bitmapPoolSize);
            Formatter.formatFileSize(this.context, this.arrayPoolSize);
            Formatter.formatFileSize(this.context, memoryCacheBytes);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
