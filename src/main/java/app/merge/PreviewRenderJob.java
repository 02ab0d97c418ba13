/*
 * Suspends the calling coroutine on a password dialog for one locked PdfFile and returns whatever
 * value the dialog's handlers resume it with. PreviewLoadJob runs it with async and treats the
 * result as a Boolean. Label 0 builds a cancellable continuation, wires it into the dialog's
 * success callback and cancel handler, and shows the dialog. Label 1 is the resume, which returns
 * the delivered value unchanged.
 */
package app.merge;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;

import app.dialog.PasswordDialogFragment;
import app.dispatch.LazyInitializer;
import app.mime.DocumentItem;
import app.storage.PdfFile;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct;

import kotlin.jvm.functions.Function2;

import app.strings.StringDecoder;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class PreviewRenderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFCombinePreviewAct activity;
    public final DocumentItem pdfItem;
    public final PdfFile sourceFile;
    public int label;

    public PreviewRenderJob(PDFCombinePreviewAct activity, PdfFile sourceFile, DocumentItem pdfItem, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.sourceFile = sourceFile;
        this.pdfItem = pdfItem;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PdfFile sourceFile = this.sourceFile;
        DocumentItem pdfItem = this.pdfItem;
        // The scope value is not used; the copy keeps the same activity, file and item.
        return new PreviewRenderJob(activity, sourceFile, pdfItem, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewRenderJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
            }
            CoroutineUtils.throwOnFailure(result);
        } else {
            CoroutineUtils.throwOnFailure(result);
            PdfFile sourceFile = this.sourceFile;
            // Set before suspending so the resume enters the label-1 branch instead of showing a
            // second dialog.
            this.label = 1;
            int defaultCode = PDFCombinePreviewAct.DEFAULT_CODE;
            FragmentActivity activity = this.activity;
            activity.getClass();
            // Suspends until the password dialog reports success or is cancelled.
            CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(this), 1);
            cont.initCancellability();
            PasswordDialogFragment passwordDialog = new PasswordDialogFragment();
            // The dialog's text is the item's name.
            passwordDialog.text = pdfItem.name;
            passwordDialog.isSuccess = false;
            passwordDialog.resultCallback = new MergeCallbackLambda(0, sourceFile, passwordDialog, pdfItem, cont);
            passwordDialog.onCancel = new LazyInitializer(cont, 6);
            passwordDialog.show(activity.getSupportFragmentManager());
            // Returns the suspended marker while the dialog is still open; if a handler already
            // resumed cont, its value comes back directly.
            result = cont.getResult();
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
