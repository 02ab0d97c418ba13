package app.text;

import android.content.Context;

import notification.NotificationData;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import app.util.CoroutineUtils;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import app.strings.StringDecoder;

public final class PageFetcher {
    public static final PageFetcher DEFAULT = PopupHelpers.helper;
    public Job job;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public static final Object fetch(PageFetcher pageFetcher, Context context, PopupController strategy, Continuation continuation) throws Exception {
        PopupStrategy source = strategy;
        PopupAwaitContinuation frame;
        // Reuses the caller's frame when resuming, else starts a new one.
        reuse: {
            if (continuation instanceof PopupAwaitContinuation) {
                frame = (PopupAwaitContinuation) continuation;
                int i = frame.state;
                if ((i & 0x80000000) != 0) {
                    frame.state = i - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            frame = new PopupAwaitContinuation(pageFetcher, continuation);
        }
        Object result = frame.result;
        Object aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = frame.state;
        Unit unit = Unit.INSTANCE;
        loaded: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException(StringDecoder.decode(""));
                        }
                        CoroutineUtils.ensureSuccess(result);
                        return unit;
                    }
                    source = (PopupStrategy) frame.value;
                    CoroutineUtils.ensureSuccess(result);
                    break loaded;
                }
                source = frame.strategy;
                context = (Context) frame.value;
                CoroutineUtils.ensureSuccess(result);
            } else {
                CoroutineUtils.ensureSuccess(result);
                frame.value = context;
                frame.strategy = strategy;
                frame.state = 1;
                if (strategy.checkPreconditions(context, frame) == aVar) {
                    return aVar;
                }
            }
            frame.value = source;
            frame.strategy = null;
            frame.state = 2;
            result = source.createPopup(context, frame);
            if (result == aVar) {
                return aVar;
            }
        }
        NotificationData data = (NotificationData) result;
        frame.value = null;
        frame.state = 3;
        source.publish(data, frame);
        if (unit == aVar) {
            return aVar;
        }
        return unit;
    }
}
