/*
 * Loads the adapter's document and hands a non-null result to the main thread. It calls
 * PreviewAdapter.loadDocument with the adapter's item and path and stores the result in pdfView.
 * If pdfView is then non-null, it posts a PreviewRunnable to the main looper. state tells a first
 * call (0) from a resumed one (1), and target keeps the adapter across the suspension so the
 * result can be written into it.
 */
package app.thumbnail;

import android.os.Handler;
import android.os.Looper;

import app.mime.DocumentItem;
import app.pdf.PdfDocumentView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import runnables.PreviewRunnable;
import app.strings.StringDecoder;

public final class ThumbnailLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PreviewAdapter target;
    public int state;
    public final PreviewAdapter source;

    public ThumbnailLoadCoroutine(PreviewAdapter source, Continuation continuation) {
        super(2, continuation);
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailLoadCoroutine(this.source, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ThumbnailLoadCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreviewAdapter task;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        PreviewAdapter source = this.source;
        switch (this.state) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                DocumentItem documentItem = source.item;
                this.target = source;
                // state is set before the call, so a resumption lands in case 1, where obj already
                // holds the loaded view.
                this.state = 1;
                obj = PreviewAdapter.loadDocument(source, documentItem, source.path, this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
                task = source;
                break;
            case 1:
                task = this.target;
                CoroutineUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        // The cast result may be null, and in that case nothing is posted.
        task.pdfView = (PdfDocumentView) obj;
        PdfDocumentView pdf = source.pdfView;
        if (pdf != null) {
            // A Handler on the main looper runs the follow-up on the main thread, whichever thread
            // resumed this coroutine.
            new Handler(Looper.getMainLooper()).post(new PreviewRunnable(11, source, pdf));
        }
        return Unit.INSTANCE;
    }
}
