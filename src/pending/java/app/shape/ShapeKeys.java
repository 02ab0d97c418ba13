/*
 * Shares one Options built from six fixed JSON key names.
 */
package app.shape;

import app.options.Options;

public abstract class ShapeKeys {
    public static final Options keys = Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
