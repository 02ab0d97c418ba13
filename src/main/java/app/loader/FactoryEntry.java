/*
 * Pairs a data class with the Glide Encoder used for it; both are fixed at construction.
 */
package app.loader;

import com.bumptech.glide.load.Encoder;

public final class FactoryEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public FactoryEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }

}
