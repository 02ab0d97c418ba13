/*
 * Holds one shared ConfigStore, reachable under two names for the same object.
 */
package app.constants;

public abstract class AdConstants {
    public static final ConfigStore DEFAULT_INSTANCE = new ConfigStore();
    public static final ConfigStore instance = DEFAULT_INSTANCE;
}
