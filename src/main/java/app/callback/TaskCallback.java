package app.callback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback told how a task ended; a click or a plain call reports a success. */
public abstract class TaskCallback implements View.OnClickListener, Function0<Unit> {
    public void onComplete(boolean success, boolean cancelled, String message) {
    }

    public void onError(Throwable error) {
    }

    @Override
    public void onClick(View v) {
        invoke();
    }

    @Override
    public Unit invoke() {
        onComplete(true, false, null);
        return Unit.INSTANCE;
    }
}
