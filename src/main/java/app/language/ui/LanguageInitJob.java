package app.language.ui;

import com.rennelio.all.ui.app.language.AppLanguageAct;

import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import loader.CacheLoadLambda;
import app.loader3.CacheManager;
import kotlin.text.StringsKt;

public final class LanguageInitJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AppLanguageAct activity;

    public LanguageInitJob(AppLanguageAct appLanguageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = appLanguageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageInitJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageInitJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            String key = StringDecoder.decode("");
            this.label = 1;
            Object obj2 = Boolean.FALSE;
            if (!StringsKt.isBlank(key)) {
                CacheManager cacheManager = CacheManager.instance;
                obj2 = CoroutineUtils.withContext(this, Dispatchers.getIO(), new CacheLoadLambda(cacheManager, key, (Continuation) null));
            }
            if (obj2 == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        AppLanguageAct appLanguageAct = this.activity;
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(appLanguageAct).launchWhenStarted(new LanguageBannerJob(appLanguageAct, (Continuation) null));
        return Unit.INSTANCE;
    }
}
