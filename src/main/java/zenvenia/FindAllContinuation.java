/*
 * A continuation for ZenveNia.findAll. invokeSuspend stores the result and sets label's sign bit,
 * which by Kotlin's suspend-function convention marks a resume. It then re-enters findAll with
 * itself.
 */
package zenvenia;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.rennelio.all.db.ZenveNia;

public final class FindAllContinuation extends ContinuationImpl {

    public final ZenveNia database;
    public Object result;
    public int label;

    public FindAllContinuation(ZenveNia database, Continuation continuation) {
        super(continuation);
        this.database = database;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.database.findAll(this);
    }
}
