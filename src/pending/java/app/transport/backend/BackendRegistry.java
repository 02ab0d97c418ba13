/*
 * Creates transport backends by name and keeps them: the first request for a name looks up a
 * factory, builds the backend from the shared CreationContext plus that name, and caches it. All
 * lookups run under the object's lock.
 */
package app.transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import app.lookup.BackendFactoryLookup;

import java.util.HashMap;

public final class BackendRegistry {
    
    public final CreationContext creationContext;
    public final BackendFactoryLookup factoryLookup;
    public final HashMap<String, TransportBackend> backendCache;
    
    public BackendRegistry(Context context, CreationContext creationContext) {
        this.backendCache = new HashMap<>();
        this.factoryLookup = new BackendFactoryLookup(context);
        this.creationContext = creationContext;
    }
    
    public synchronized TransportBackend getBackend(String name) {
        // A name seen before returns its cached backend, so repeated calls for one name get the
        // same instance.
        if (this.backendCache.containsKey(name)) {
            return this.backendCache.get(name);
        }
        CctBackendFactory factory = this.factoryLookup.find(name);
        // When no factory exists for the name, null is returned and nothing is cached, so a later
        // call for that name looks the factory up again.
        if (factory == null) {
            return null;
        }
        CreationContext creationContext = this.creationContext;
        TransportBackend backend = factory.create(new BackendContext(
                creationContext.context,
                creationContext.wallClock,
                creationContext.monotonicClock,
                name
        ));
        this.backendCache.put(name, backend);
        return backend;
    }
    
}
