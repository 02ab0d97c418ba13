/*
 * Disk cache contract: find a cached file by key, or write one through a CacheWriter.
 */
package app.imagecache;

import java.io.File;

import cachekey.DataKey;
import engine.CacheWriter;

public interface DiskCacheAccess {
    File getFile(DataKey key);

    void write(DataKey key, CacheWriter writer);
}
