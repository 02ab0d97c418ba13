package app.language.ui;

import android.widget.FrameLayout;

import com.rennelio.all.ui.app.language.AppLanguageAct;

import app.router.ScreenRouter;
import base.BaseActivity;
import app.binding.LanguageBinding;
import app.strings.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import config.RemoteConfig;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LanguageBannerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppLanguageAct activity;

    public LanguageBannerJob(AppLanguageAct appLanguageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = appLanguageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageBannerJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LanguageBannerJob languageBannerJob = (LanguageBannerJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        languageBannerJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Banner layout resource chosen by the remote flag
        int layout = ((Boolean) RemoteConfig.instance.useAlternateBanner.invoke()).booleanValue() ? 2131492902 : 2131492904;
        ScreenRouter screenRouter = ScreenRouter.instance;
        BaseActivity baseActivity = this.activity;
        FrameLayout frameLayout = ((LanguageBinding) baseActivity.getBinding()).contentBar.container;
        AdEventHandler adEventHandler = new AdEventHandler(baseActivity, 0);
        ScreenRouter.launch(screenRouter, frameLayout, StringDecoder.decode(""), adEventHandler, layout, this.activity, null, 32);
        return Unit.INSTANCE;
    }
}
