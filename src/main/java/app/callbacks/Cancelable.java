/*
 * Callback contract for start, warning, error and result notifications.
 */
package app.callbacks;

public interface Cancelable {
    void onWarning(Throwable warning);

    void onResult(boolean resultSuccess, boolean avd, String value);

    void onError(Throwable th);

    void onStart();
}
