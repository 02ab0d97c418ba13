/*
 * Builds a Glide disk LRU cache capped at 262144000 bytes (250 MiB) inside the app cache
 * directory. If the PaintPool's directory field is set, the cache goes in that subdirectory. build
 * returns null when there is no cache directory, or when the folder neither exists nor can be
 * created.
 */
package app.imagecache;

import android.content.Context;

import app.mime.PaintPool;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

public abstract class DiskCacheFactory {
    public final long maxSize = 262144000;

    public final PaintPool factory;

    public DiskCacheFactory(PaintPool paintPool) {
        this.factory = paintPool;
    }

    public final DiskCache build() {
        PaintPool paintPool = factory;
        Context context = (Context) paintPool.context;
        File cacheDirectory = context.getCacheDir();
        if (cacheDirectory == null) {
            cacheDirectory = null;
        } else if ((String) paintPool.directory != null) {
            cacheDirectory = new File(cacheDirectory, (String) paintPool.directory);
        }

        if (cacheDirectory == null) {
            return null;
        }
        // isDirectory is checked first so mkdirs runs only for a missing folder; if mkdirs fails,
        // the cache is disabled by returning null.
        if (cacheDirectory.isDirectory() || cacheDirectory.mkdirs()) {
            return DiskLruCacheWrapper.create(cacheDirectory, maxSize);
        }
        return null;
    }
}
