/*
 * Creates the one Registry instance at class load; Registry.shared refers to it.
 */
package app.core;

public abstract class CoreHolder {
    public static final Registry core = new Registry();
}
