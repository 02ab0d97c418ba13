package app.text;

import android.content.Context;

import notification.NotificationData;
import app.notification.ShareMenuItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.events.EventDispatcher;

import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlin.Unit;

public final class CacheWarmupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public MessagePopupStrategy cache;
    public Object savedState;
    public MessagePopupStrategy lastCache;

    public int state;
    public final String pageKey;
    public final Context appContext;

    public CacheWarmupTask(String pageKey, Context appContext, Continuation continuation) {
        super(2, continuation);
        this.pageKey = pageKey;
        this.appContext = appContext;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CacheWarmupTask(pageKey, appContext, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((CacheWarmupTask) create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        Unit unit = Unit.INSTANCE;
        Throwable error;
        // Any failure while loading or publishing only ends the task.
        failed: {
            MessagePopupStrategy source;
            MessagePopupStrategy entry;
            loaded: {
                Context context;
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            try {
                                CoroutineUtils.ensureSuccess(obj);
                                return unit;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        source = (MessagePopupStrategy) this.savedState;
                        entry = this.cache;
                        try {
                            CoroutineUtils.ensureSuccess(obj);
                            break loaded;
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    source = lastCache;
                    context = (Context) this.savedState;
                    entry = this.cache;
                    try {
                        CoroutineUtils.ensureSuccess(obj);
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                } else {
                    CoroutineUtils.ensureSuccess(obj);
                    try {
                        entry = new MessagePopupStrategy(pageKey);
                        context = appContext;
                        this.cache = entry;
                        this.savedState = context;
                        lastCache = entry;
                        this.state = 1;
                        entry.checkPreconditions(context, this);
                        if (unit == aVar) {
                            return aVar;
                        }
                        source = entry;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    this.cache = entry;
                    this.savedState = source;
                    lastCache = null;
                    this.state = 2;
                    Object result = source.createPopup(context, this);
                    if (result == aVar) {
                        return aVar;
                    }
                    obj = result;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                NotificationData translation = (NotificationData) obj;
                this.cache = entry;
                this.savedState = null;
                this.state = 3;
                EventDispatcher.dispatch(EventDispatcher.INSTANCE, new ShareMenuItem(translation));
                if (unit == aVar) {
                    return aVar;
                }
                return unit;
            } catch (Exception e) {
                error = e;
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        error.getMessage();
        return unit;
    }
}
