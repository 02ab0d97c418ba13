/*
 * Loads requests from the shared RequestDatabase for the timestamp held in an AppFlags entry. It
 * then passes the result, together with entry.requests, to CollectionUtils.toCollection. It runs
 * as a SuspendLambda whose label records whether the load has started, and both the direct-return
 * path and the resumed path reach the same code after the switch.
 */
package app.db;

import app.collections.CollectionUtils;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.strings.StringDecoder;

import kotlin.Unit;

import com.rennelio.all.ad.parser.requestlimitconfig.room.RequestDatabase;

import java.util.ArrayList;
import java.util.List;

public final class LoadRequestsContinuation extends SuspendLambda implements Function2 {
    public int label;
    public final AppFlags entry;

    public LoadRequestsContinuation(AppFlags entry, Continuation continuation) {
        super(2, continuation);
        this.entry = entry;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadRequestsContinuation(this.entry, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LoadRequestsContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(value);
                RequestDatabase db = (RequestDatabase) RequestDatabase.instance.getValue();
                this.label = 1;
                // The query result reuses the value variable. Whether the result arrives here
                // directly or later as the resume argument in case 1, the code after the switch
                // reads it the same way.
                value = db.loadRequests(this.entry.timestamp, this);
                if (value == singletons) {
                    return singletons;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(value);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
        }
        List list = (List) value;
        // A null result skips this step and leaves entry.requests as it was.
        if (list != null) {
            ArrayList arr = this.entry.requests;
            CollectionUtils.toCollection(list, arr);
        }
        return Unit.INSTANCE;
    }
}
