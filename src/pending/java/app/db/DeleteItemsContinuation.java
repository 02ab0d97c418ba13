/*
 * Deletes a list of items through the shared RequestDatabase inside a coroutine, using a
 * SuspendLambda with an explicit label state machine. invoke builds a fresh instance bound to the
 * given continuation and runs invokeSuspend on it. Label 0 starts the delete, and label 1 handles
 * resumption after the delete suspended.
 */
package app.db;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.strings.StringDecoder;

import kotlin.Unit;

import com.rennelio.all.ad.parser.requestlimitconfig.room.RequestDatabase;

import java.util.List;

public final class DeleteItemsContinuation extends SuspendLambda implements Function2 {
    public int label;
    public final List items;

    public DeleteItemsContinuation(List items, Continuation completion) {
        // The 2 is the arity of Function2: a CoroutineScope argument plus the continuation.
        super(2, completion);
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeleteItemsContinuation(this.items, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument must be a CoroutineScope, or the cast throws. Only items carries over
        // into the new instance.
        return ((DeleteItemsContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                RequestDatabase db = (RequestDatabase) RequestDatabase.instance.getValue();
                // label is advanced before the call, so that if the delete suspends, resumption
                // enters case 1 instead of starting the delete again.
                this.label = 1;
                if (db.deleteItems(this.items, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                // Any other label is a state this method never sets.
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
        }
        return Unit.INSTANCE;
    }
}
