/*
 * Groups a data class and a resource class with the Glide ResourceDecoder tied to that pair. All
 * three fields are final and set at construction.
 */
package app.loader;

import com.bumptech.glide.load.ResourceDecoder;

public final class LoaderKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public LoaderKey(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
