/*
 * A suspend lambda that returns, as a boxed Boolean, whether cacheManager.obtain gives a non-null
 * value for key when called with false. It never suspends, so it keeps no resume label. create
 * copies the captured manager and key for a new continuation, and invoke runs that copy in the
 * given scope.
 */
package loader;

import app.loader3.CacheManager;
import app.util.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Whether the ad cache already holds a ready ad for a key (looked at, not taken). */
public final class CacheLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheManager cacheManager;
    public final String key;

    public CacheLoadLambda(CacheManager cacheManager, String key, Continuation continuation) {
        super(2, continuation);
        this.cacheManager = cacheManager;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheLoadLambda(this.cacheManager, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((CacheLoadLambda) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed start result is rethrown before the cache is read.
        CoroutineUtils.throwOnFailure(obj);
        return Boolean.valueOf(this.cacheManager.obtain(this.key, false) != null);
    }
}
