package app.popup;

import kotlin.ResultKt;

import com.rennelio.all.popup.room.PopDB;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import app.strings.StringDecoder;

public final class DeletePopupsBeforeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final PopDB db;
    public final int popupType;
    public final int priority;

    public DeletePopupsBeforeCoroutine(PopDB popDB, int popupType, int priority, Continuation continuation) {
        super(2, continuation);
        this.db = popDB;
        this.popupType = popupType;
        this.priority = priority;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeletePopupsBeforeCoroutine(this.db, this.popupType, this.priority, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeletePopupsBeforeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable e;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            try {
                PopupRepository dao = this.db.dao();
                long currentTimeMillis = System.currentTimeMillis();
                int type = this.popupType;
                int priority = this.priority;
                this.label = 1;
                if (CoroutinesRoom.execute((RoomDatabase) dao.db, true, new PopupInsertCallable(dao, currentTimeMillis, type, priority), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            } catch (Exception ex) {
                e = ex;
            }
        } else if (state == 1) {
            try {
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            } catch (Exception ex) {
                e = ex;
            }
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        e.printStackTrace();
        return Unit.INSTANCE;
    }
}
