/*
 * Disk cache factory fixed to the image_manager_disk_cache subdirectory of the app cache
 * directory.
 */
package app.imagecache;

import android.content.Context;

import app.mime.PaintPool;

public final class InternalDiskCacheFactory extends DiskCacheFactory {

    public InternalDiskCacheFactory(Context context) {
        super(new PaintPool(13, context, "image_manager_disk_cache"));
    }
}
