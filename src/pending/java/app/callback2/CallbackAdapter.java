/*
 * Adapts a one-argument function into a dispatch Handler: each message is passed to the function
 * and its return value is returned unchanged.
 */
package app.callback2;

import app.dispatch.Handler;
import app.dispatch.Message;
import kotlin.jvm.functions.Function1;
import app.store.ValueCallback;

public final class CallbackAdapter implements Handler {
    public final Function1 function;

    public CallbackAdapter(ValueCallback function) {
        this.function = function;
    }

    @Override // app.dispatch.Handler
    public final Object handle(Message message) {
        return this.function.invoke(message);
    }
}
