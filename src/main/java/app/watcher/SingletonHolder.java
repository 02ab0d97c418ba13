/*
 * Builds the one StorageManager instance that StorageManager.shared refers to.
 */
package app.watcher;

public abstract class SingletonHolder {
    public static final StorageManager instance = new StorageManager();
}
