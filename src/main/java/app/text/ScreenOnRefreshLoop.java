package app.text;

import android.content.Context;
import android.os.PowerManager;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlin.Unit;

import java.util.concurrent.TimeUnit;

public final class ScreenOnRefreshLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final Context context;
    public final PageFetcher fetcher;

    public ScreenOnRefreshLoop(Context context, PageFetcher fetcher, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fetcher = fetcher;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ScreenOnRefreshLoop(context, fetcher, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ScreenOnRefreshLoop) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;

        if (state != 0) {
            if (state == 1) {
                try {
                    CoroutineUtils.ensureSuccess(obj);
                } catch (Exception e) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    e.getMessage();
                }
                long millis = TimeUnit.MINUTES.toMillis(1L);
                this.state = 2;
                if (CoroutineUtils.delay(millis, this) == aVar) {
                    return aVar;
                }
            } else {
                if (state != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                CoroutineUtils.ensureSuccess(obj);
            }
        } else {
            CoroutineUtils.ensureSuccess(obj);
        }
        // Refreshes once a minute for as long as the screen stays on.
        long millis;
        do {
            String serviceName = StringDecoder.decode("");
            Context context = this.context;
            Object systemService = context.getSystemService(serviceName);
            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
            if (powerManager == null || !powerManager.isScreenOn()) {
                return Unit.INSTANCE;
            }
            try {
                PageFetcher fetcher = this.fetcher;
                PopupController controller = new PopupController();
                this.state = 1;
                if (PageFetcher.fetch(fetcher, context, controller, this) == aVar) {
                    return aVar;
                }
            } catch (Exception e) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                e.getMessage();
            }
            millis = TimeUnit.MINUTES.toMillis(1L);
            this.state = 2;
        } while (CoroutineUtils.delay(millis, this) != aVar);
        return aVar;
    }
}
