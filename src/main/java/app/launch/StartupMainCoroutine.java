package app.launch;

import kotlin.ResultKt;

import app.files.util.AppHelpers;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class StartupMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppLaunchAct activity;
    public int state;
    public Object result;

    public StartupMainCoroutine(AppLaunchAct activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        StartupMainCoroutine coroutine = new StartupMainCoroutine(activity, completion);
        coroutine.result = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StartupMainCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int defaultValue = this.state;
        AppLaunchAct activity = this.activity;
        Job job;

        switch (defaultValue) {
            case 0:
                ResultKt.throwOnFailure(value);
                CoroutineScope scope = (CoroutineScope) this.result;
                Job job2 = CoroutineUtils.async(scope, null, new BannerAwaitCoroutine(activity, null), 3);
                int defaultValue2 = AppLaunchAct.DEFAULT_VALUE;

                LaunchViewModel viewModel = activity.getViewModel();
                if (LaunchViewModel.isPopEnabled()) {
                    Deferred deferred = CoroutineUtils.async(scope, null, new InterstitialAwaitCoroutine(activity, null), 3);
                    this.result = job2;
                    this.state = 1;
                    if (deferred.await(this) == suspended)
                        return suspended;
                }

                this.result = null;
                this.state = 2;
                if (job2.join(this) == suspended)
                    return suspended;
                int defaultValue4 = AppLaunchAct.DEFAULT_VALUE;
                AppHelpers.updateProgressAnimator(activity.getViewModel().animator);
                break;
            case 1:
                job = (Job) this.result;
                ResultKt.throwOnFailure(value);
                this.result = null;
                this.state = 2;
                if (job.join(this) == suspended)
                    return suspended;
                int defaultValue5 = AppLaunchAct.DEFAULT_VALUE;
                AppHelpers.updateProgressAnimator(activity.getViewModel().animator);
                break;
            case 2:
                ResultKt.throwOnFailure(value);
                int defaultValue6 = AppLaunchAct.DEFAULT_VALUE;
                AppHelpers.updateProgressAnimator(activity.getViewModel().animator);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }

}
