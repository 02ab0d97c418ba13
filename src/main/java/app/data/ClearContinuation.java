package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.rennelio.all.ad.parser.requestlimitconfig.room.RequestDatabase;

public final class ClearContinuation extends ContinuationImpl {

    public final RequestDatabase database;
    public Object result;
    public int label;

    public ClearContinuation(RequestDatabase database, Continuation continuation) {
        super(continuation);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.queryAfter(0L, this);
    }
}
