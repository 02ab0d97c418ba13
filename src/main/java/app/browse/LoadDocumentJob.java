package app.browse;

import kotlin.KotlinNothingValueException;

import app.support.Analytics;
import app.util.CoroutineUtils;
import app.documents.AppComponent;
import app.strings.StringDecoder;

import com.rennelio.all.core.AllRenneLio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadDocumentJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final DocumentFragment owner;

    public LoadDocumentJob(DocumentFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDocumentJob(owner, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((LoadDocumentJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state == 0) {
            CoroutineUtils.throwOnFailure(result);
            AllRenneLio.Companion.getClass();
            AppComponent component = Analytics.appComponent();
            int id = DocumentFragment.ID;
            DocumentFragment owner = this.owner;
            kotlinx.coroutines.flow.StateFlow flow = component.observeDocuments(owner.viewModel().documentId);
            ListCollector collector = new ListCollector(owner, 0);
            this.state = 1;
            kotlinx.coroutines.flow.StateFlow stateFlow = flow;
            stateFlow.getClass();
            if (stateFlow.collect(collector, this) == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            CoroutineUtils.throwOnFailure(result);
        }
        // Collecting never completes normally.
        throw new KotlinNothingValueException();
    }
}
