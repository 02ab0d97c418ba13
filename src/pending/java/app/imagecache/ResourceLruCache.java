/*
 * LRU memory cache with two modes, chosen by the constructor. kind 0 (size constructor) sizes
 * CachedResource entries by their own size and passes evicted ones to a recycler. kind 1
 * (ConfigListener constructor, limit 500) counts each entry as 1 and returns evicted PooledEntry
 * keys to a shared pool. onTrimMemory empties or halves the cache according to system memory
 * pressure.
 */
package app.imagecache;

import java.util.ArrayDeque;

import cachekey.DataKey;
import config.ConfigListener;
import engine.CachedResource;
import engine.PdfDialogFragment;
import lru.LruMemoryCache;
import pool.PooledEntry;

public final class ResourceLruCache extends LruMemoryCache {
    public final int kind;
    public Object listener;

    public ResourceLruCache(long size) {
        super(size);
        kind = 0;
    }

    @Override
    public final int getItemSize(Object value) {
        int i = kind;
        int size = 1;
        switch (i) {
            case 0:
                CachedResource resource = (CachedResource) value;
                // A null value counts as size 1, so it still adds to the total.
                if (resource != null) {
                    size = resource.getSize();
                }
                return size;
            default:
                return size;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch (kind) {
            case 0:
                DataKey key2 = (DataKey) key;
                CachedResource resource = (CachedResource) value;
                // While listener is null, evicted resources are dropped without being recycled.
                EvictionListener evictionListener = (EvictionListener) listener;
                if (evictionListener != null && resource != null) {
                    ((PdfDialogFragment) evictionListener).recycler.recycle(resource, true);
                }
                return;
            default:
                PooledEntry entry = (PooledEntry) key;
                ArrayDeque arrayDeque = PooledEntry.pool;
                // The pool is a static deque shared by all instances, so each offer is made while
                // holding its lock.
                synchronized (arrayDeque) {
                    arrayDeque.offer(entry);
                }
                return;
        }
    }

    public final void onTrimMemory(int level) {
        // Following ComponentCallbacks2 levels, 40 (background) and above clear everything, while
        // 20 (UI hidden) to 39 and 15 (running critical) halve the limit; other levels leave the
        // cache untouched.
        if (level >= 40) {
            trimToSize(0);

        } else if (level >= 20 || level == 15) {
            long currentMaxSize;
            synchronized (this) {
                currentMaxSize = maxSize;
            }
            // For example, a limit of 100000 trims the contents down to 50000 without changing
            // maxSize itself.
            trimToSize(currentMaxSize / 2);

        }
    }

    public ResourceLruCache(ConfigListener configListener) {
        super(500L);
        kind = 1;
        listener = configListener;
    }
}
