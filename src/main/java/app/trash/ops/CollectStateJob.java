/*
 * Coroutine body that subscribes the trash-bin screen to the app-wide list of trashed files. It
 * reads the shared component's trashFiles state flow and collects it with a TrashBinObserver in
 * mode 1, which rebuilds the list on each emission. The label field drives the suspend state
 * machine: 0 starts collection, 1 resumes after a suspension, and any other value throws. Because
 * collecting a state flow does not return, the body ends by throwing KotlinNothingValueException
 * if control ever gets past collect.
 */
package app.trash.ops;

import kotlin.KotlinNothingValueException;

import com.rennelio.all.core.AllRenneLio;
import com.rennelio.all.ui.func.recycle.TrashBinAct;

import app.support.Analytics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.documents.AppComponent;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.strings.StringDecoder;

public final class CollectStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TrashBinAct activity;

    public CollectStateJob(TrashBinAct trashBinAct, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectStateJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((CollectStateJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            AllRenneLio.Companion.getClass();
            AppComponent appComponent = Analytics.getAppComponent();
            TrashBinObserver trashBinObserver = new TrashBinObserver(this.activity, 1);
            // The label is set before collect so that, when collect suspends and later resumes
            // this coroutine, invokeSuspend takes the state 1 branch instead of starting a second
            // subscription.
            this.label = 1;
            StateFlow flow = appComponent.trashFiles;
            flow.getClass();
            Object result = flow.collect(trashBinObserver, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Collecting a state flow never completes normally.
        throw new KotlinNothingValueException();
    }
}
