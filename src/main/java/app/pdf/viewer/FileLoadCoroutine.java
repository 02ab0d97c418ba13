package app.pdf.viewer;

import kotlin.ResultKt;

import app.files.util.AppHelpers;

import app.mime.DocumentItem;

import app.strings.StringDecoder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DocumentItem file;

    public FileLoadCoroutine(DocumentItem documentItem, Continuation continuation) {
        super(2, continuation);
        this.file = documentItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileLoadCoroutine(this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (AppHelpers.refreshFileRecord(this.file, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
