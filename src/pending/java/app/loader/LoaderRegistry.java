/*
 * Maps a triple of data, resource and transcode classes to a LoaderGroup, keyed by TypeKey in an
 * ArrayMap that is locked on itself.
 */
package app.loader;

import app.decode.LoadPath;
import app.decode.LoaderGroup;

import app.key.TypeKey;

import app.map.ArrayMap;

import app.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderRegistry {

    /**
     * Fallback group stored when register receives null: Object for all three classes, and one
     * LoadPath with no decoders and a UnitTranscoder.
     */
    public static final LoaderGroup DEFAULT = new LoaderGroup(Object.class, Object.class, Object.class,
            Collections.singletonList(new LoadPath(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder(), null)), null);
    public final ArrayMap cache;
    public final AtomicReference lastLoader = new AtomicReference();

    public LoaderRegistry() {
        this.cache = new ArrayMap();
    }

    public void register(Class dataClass, Class resourceClass, Class transcodeClass,
                    LoaderGroup group) {
        // Locking on cache serializes concurrent register calls on the shared map.
        synchronized (this.cache) {
            Object key = new TypeKey(dataClass, resourceClass, transcodeClass);
            this.cache.put(key, group == null ? DEFAULT : group);
        }
    }
}
