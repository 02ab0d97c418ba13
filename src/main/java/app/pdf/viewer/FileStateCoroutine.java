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

public final class FileStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PdfViewModel viewModel;
    public final boolean flag;

    public FileStateCoroutine(PdfViewModel pdfViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdfViewModel;
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileStateCoroutine(this.viewModel, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            DocumentItem documentItemCurrentFile = this.viewModel.currentFile();
            if (documentItemCurrentFile == null) {
                return unit;
            }
            this.label = 1;
            if (AppHelpers.updateFileRecord(documentItemCurrentFile, this.flag, false, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return unit;
    }
}
