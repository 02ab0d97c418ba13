/*
 * Pairs a class with a Glide ModelLoader; both final fields are set once in the constructor.
 */
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;

public final class LoaderEntry {
    public final Class type;
    public final ModelLoader loader;

    public LoaderEntry(Class type, ModelLoader loader) {
        this.type = type;
        this.loader = loader;
    }

}
