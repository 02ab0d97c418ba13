/*
 * Provides one shared AppFlags instance, EMPTY, created when the class loads.
 */
package app.db;

public abstract class Defaults {
    public static final AppFlags EMPTY = new AppFlags();
}
