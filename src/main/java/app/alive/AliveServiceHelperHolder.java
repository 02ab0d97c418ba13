/*
 * Keeps one shared AliveServiceHelper, created when the class is initialized.
 */
package app.alive;

public abstract class AliveServiceHelperHolder {
    public static final AliveServiceHelper instance = new AliveServiceHelper();
}
