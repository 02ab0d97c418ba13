package app.popup;

import kotlin.ResultKt;

import com.rennelio.all.popup.room.PopDB;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import app.strings.StringDecoder;

public final class PopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final PopDB db;

    public PopupCoroutine(PopDB popDB, Continuation continuation) {
        super(2, continuation);
        this.db = popDB;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PopupCoroutine(this.db, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PopupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                // start of the current day
                Calendar calendar = Calendar.getInstance();
                calendar.set(11, 0);
                calendar.set(12, 0);
                calendar.set(13, 0);
                calendar.set(14, 0);
                long timeInMillis = calendar.getTimeInMillis();
                this.label = 1;
                if (CoroutinesRoom.execute((RoomDatabase) dao.db, true, new PopupDeleteCallable(dao, timeInMillis, 0), this) == coroutineSingletons) {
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
