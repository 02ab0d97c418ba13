package app.dashboard;

import android.content.Context;

import com.rennelio.all.core.AllRenneLio;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import app.dialog.NoticeFragment;
import app.dispatch.LazyInitializer;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.main.actions.MainViewModel;
import kotlin.reflect.KProperty;
import storage.StorageCheckCoroutine;
import app.strings.StringDecoder;
import app.support.Analytics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ShowStartupDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardFragment fragment;
    public int step;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                CoroutineUtils.throwOnFailure(result);
                // the flag skips the check once and is then cleared
                if (AllRenneLio.skipStartupDialog) {
                    AllRenneLio.skipStartupDialog = false;
                    return Unit.INSTANCE;
                }
                KProperty[] propertyArr = DashboardFragment.properties;
                fragment.getSharedViewModel();
                this.step = 1;
                KProperty[] mainProperties = MainViewModel.properties;
                Context context = Analytics.appContext();
                result = CoroutineUtils.withContext(this, Dispatchers.getIO(), new StorageCheckCoroutine(context, null));
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                CoroutineUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        if (!(Boolean) result) {
            NoticeFragment noticeFragment = new NoticeFragment();
            noticeFragment.onSkip = new LazyInitializer(noticeFragment, 8);
            noticeFragment.show(fragment.getParentFragmentManager());
        }
        AllRenneLio.skipStartupDialog = false;
        return Unit.INSTANCE;
    }

    public ShowStartupDialogCoroutine(DashboardFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowStartupDialogCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ShowStartupDialogCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
