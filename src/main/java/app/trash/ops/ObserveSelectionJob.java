/*
 * Coroutine body that keeps the trash-bin screen in step with selection mode. It collects the view
 * model's selectAllState flow with a TrashBinObserver in mode 0, which on each boolean toggles the
 * toolbar icon, back handling, item checks and panels. It uses the same label state machine as the
 * other jobs here: 0 subscribes, 1 resumes, and other values throw.
 */
package app.trash.ops;

import kotlin.KotlinNothingValueException;

import com.rennelio.all.ui.func.recycle.TrashBinAct;

import app.consts.Constants;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.util.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import app.strings.StringDecoder;

public final class ObserveSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final TrashBinAct activity;

    public ObserveSelectionJob(TrashBinAct trashBinAct, Continuation continuation) {
        super(2, continuation);
        this.activity = trashBinAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveSelectionJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((ObserveSelectionJob) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
            Constants constants = TrashBinAct.helper;
            TrashBinAct trashBinAct = this.activity;
            // A MutableStateFlow hands its current value to a new collector first, so the screen
            // is set for the initial false right after subscription, not only on later changes.
            MutableStateFlow flow = trashBinAct.getViewModel().selectAllState;
            TrashBinObserver trashBinObserver = new TrashBinObserver(trashBinAct, 0);
            // Set before collect so that a resumed coroutine takes the state 1 branch.
            this.label = 1;
            Object result = flow.collect(trashBinObserver, this);
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Collecting a state flow never completes normally.
        throw new KotlinNothingValueException();
    }
}
