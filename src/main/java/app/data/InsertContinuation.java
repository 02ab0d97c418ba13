package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.rennelio.all.ad.parser.requestlimitconfig.room.RequestDatabase;

public final class InsertContinuation extends ContinuationImpl {

    public final RequestDatabase database;
    public Object result;
    public int label;

    public InsertContinuation(RequestDatabase database, Continuation continuation) {
        super(continuation);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.insertItem(null, this);
    }
}
