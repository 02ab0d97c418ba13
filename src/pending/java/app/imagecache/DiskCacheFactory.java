package app.imagecache;

import android.content.Context;

import app.mime.PaintPool;

import java.io.File;

import diskcache.FileDiskCache;

public abstract class DiskCacheFactory {
    public final long maxSize = 262144000;

    public final PaintPool factory;

    public DiskCacheFactory(PaintPool paintPool) {
        this.factory = paintPool;
    }

    public final FileDiskCache build() {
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
        if (cacheDirectory.isDirectory() || cacheDirectory.mkdirs()) {
            return new FileDiskCache(cacheDirectory, maxSize);
        }
        return null;
    }
}
