/*
 * A suspend lambda that gets the view's PdfDocumentView core and, if there is one, awaits
 * clearOwnAnnotations with the view's file name and the reopen flag. label is 0 on the first run
 * and 1 when resuming after that call suspended. With a null core it finishes at once. create
 * copies view and reopen for a new continuation, and invoke runs that copy.
 */
package pdfview;

import app.pdf.PdfDocumentView;
import com.rennelio.all.ui.custom.viewer.DocumentPDFView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Closes the shown PDF into its file: the app's own marks lose their tag and the document is saved. */
public final class PdfViewCloseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DocumentPDFView view;
    /**
     * This flag is passed unchanged to clearOwnAnnotations.
     */
    public final boolean reopen;

    public PdfViewCloseTask(DocumentPDFView view, boolean reopen, Continuation completion) {
        super(2, completion);
        this.view = view;
        this.reopen = reopen;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PdfViewCloseTask(this.view, this.reopen, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PdfViewCloseTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            PdfDocumentView core = this.view.getCore();
            if (core != null) {
                // Set before the call, so a suspended call resumes into the else branch and does
                // not run the call again.
                this.label = 1;
                if (core.clearOwnAnnotations(this.view.getFileName(), this.reopen, this) == suspended) {
                    return suspended;
                }
            }
        } else {
            // This is the resume after clearOwnAnnotations suspended; a failure is rethrown here,
            // and its value is not used.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
