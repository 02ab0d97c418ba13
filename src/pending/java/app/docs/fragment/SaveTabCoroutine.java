/*
 * Emits a Pair into the fragment's coordinator EventFlow, made of the ViewPager's current page
 * index as a String and the save flag. index 0 builds the pair and emits it, which may suspend. 1
 * resumes after the emit. Other values throw.
 */
package app.docs.fragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import flow.EventFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.util.CoroutineUtils;

/** Emits the current page index and the flag to the coordinator flow. */
public final class SaveTabCoroutine extends SuspendLambda implements Function2 {
    public int index;
    public final TabbedPageFragment owner;
    /**
     * Carried as the second value of the Pair.
     */
    public final boolean save;

    public SaveTabCoroutine(TabbedPageFragment owner, boolean save, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.save = save;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SaveTabCoroutine(this.owner, this.save, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTabCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.index;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            // Example: page 2 becomes the key "2". The page is read when the lambda starts, not
            // when the emit completes.
            String key = "" + TabbedPageFragment.bindingOf(this.owner).viewPager.getCurrentItem();
            EventFlow coordinator = this.owner.getCoordinator();
            Pair pair = new Pair(key, this.save);
            this.index = 1;
            // Returns COROUTINE_SUSPENDED if emit suspends. The resume then enters state 1 and
            // returns Unit.
            if (coordinator.emit(pair, this) == coroutineSingletons) return coroutineSingletons;
        } else if (i == 1) {
            CoroutineUtils.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}
