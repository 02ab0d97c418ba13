package app.config3;

import kotlin.ResultKt;

import app.data2.StringPair;
import com.rennelio.all.common.config.room.ConfigDatabase;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.strings.StringDecoder;

public final class SaveConfigsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final List urls;

    public SaveConfigsContinuation(List list, Continuation continuation) {
        super(2, continuation);
        this.urls = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveConfigsContinuation(this.urls, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveConfigsContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            ArrayList arrayList = new ArrayList();
            List list = this.urls;
            if (list != null) {
                for (String value : (List<String>) list) {
                    arrayList.add(new StringPair(value, FirebaseRemoteConfig.getInstance().getString(value)));
                }
            }
            ConfigDatabase.companion.getClass();
            ConfigDatabase instance = (ConfigDatabase) ConfigDatabase.lazyInstance.getValue();
            this.label = 1;
            if (instance.insertConfigs(arrayList, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (state == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
