package app.launch;

import kotlin.ResultKt;

import app.binding.ProgressBinding;
import app.support.Analytics;
import com.rennelio.all.core.AllRenneLio;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import app.analytics.Placement;
import androidx.lifecycle.LifecycleOwnerKt;
import app.util.CoroutineUtils;
import kotlin.Pair;
import kotlin.Unit;

public final class StartupSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;

    public StartupSetupCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new StartupSetupCoroutine(activity, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StartupSetupCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int defaultValue = AppLaunchAct.DEFAULT_VALUE;

        ((ProgressBinding) activity.getBinding()).progressBar.setVisibility(8);
        ((ProgressBinding) activity.getBinding()).loadingBar.setVisibility(0);
        ((ProgressBinding) activity.getBinding()).messageText.setVisibility(0);

        AllRenneLio.initialized = false;
        LaunchViewModel viewModel = activity.getViewModel();
        Analytics.trackEvent(
                StringDecoder.decode(""),
                Placement.LAUNCH,
                kotlin.collections.MapsKt.mutableMapOf(
                    new Pair(StringDecoder.decode(""), viewModel.filter),
                    new Pair(StringDecoder.decode(""), viewModel.query)
                ),
                8
        );
        viewModel.animator.start();

        CoroutineUtils.launch(
                LifecycleOwnerKt.getLifecycleScope(activity),
                null, new StartupMainCoroutine(activity, null),
                3
        );

        return Unit.INSTANCE;
    }
}
