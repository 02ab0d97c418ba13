/*
 * Holds the suspended state of a PopDB.countToday call. On resume it stores the result and calls
 * countToday again with itself.
 */
package popup;

import com.rennelio.all.popup.room.PopDB;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountTodayContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final PopDB db;

    public CountTodayContinuation(PopDB popDB, Continuation continuation) {
        super(continuation);
        this.db = popDB;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so the call picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        return db.countToday(this);
    }
}
