/*
 * Deletes one RequestItem through the shared RequestDatabase inside a coroutine, using a
 * SuspendLambda whose invokeSuspend steps through label states. create copies the request into a
 * new instance tied to the given continuation, and invoke runs that copy from its start state.
 */
package app.db;

import kotlin.coroutines.Continuation;

import app.data.RequestItem;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.strings.StringDecoder;

import kotlin.Unit;

import com.rennelio.all.ad.parser.requestlimitconfig.room.RequestDatabase;

public final class DeleteRequestsContinuation extends SuspendLambda implements Function2 {
    public int label;
    public final RequestItem request;

    public DeleteRequestsContinuation(RequestItem request, Continuation completion) {
        super(2, completion);
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call makes a new instance starting at label 0, so the same lambda can be launched
        // repeatedly without sharing progress.
        return new DeleteRequestsContinuation(this.request, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteRequestsContinuation) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                RequestDatabase db = (RequestDatabase) RequestDatabase.instance.getValue();
                this.label = 1;
                // If deleteRequest suspends, COROUTINE_SUSPENDED is returned up the call chain.
                // This object is later resumed with the result, which case 1 checks with
                // throwOnFailure before completing.
                if (db.deleteRequest(this.request, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
        }
        return Unit.INSTANCE;
    }
}
