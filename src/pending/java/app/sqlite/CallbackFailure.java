/*
 * Runtime exception carrying an int code and a cause; getCause returns the cause stored once in
 * the constructor.
 */
package app.sqlite;

import com.mbridge.msdk.activity.a_2;

public final class CallbackFailure extends RuntimeException {
    public final int code;
    public final Throwable cause;

    public CallbackFailure(int callbackName, Throwable cause) {
        super(cause);
        a_2.q(callbackName, "callbackName");
        this.code = callbackName;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
