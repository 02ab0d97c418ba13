/*
 * A coroutine body, written directly as a two-argument SuspendLambda, that opens a
 * password-protected document in the viewer. create builds a fresh instance for each run, invoke
 * starts it, and invokeSuspend does the one step. That step closes the open PdfFile, saves the
 * password on the DocumentItem, and hands both to PDFViewerAct.openDocument.
 */
package app.actions;

import app.mime.DocumentItem;
import app.storage.PdfFile;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Opens a protected document in the viewer once its password was accepted. */
public final class OpenProtectedFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFViewerAct activity;
    public final PdfFile file;
    public final DocumentItem item;
    public final String password;
    public OpenProtectedFileJob(PDFViewerAct activity, PdfFile file, DocumentItem item, String password, Continuation completion) {
        // The 2 is the lambda's arity, matching Function2's scope and continuation arguments.
        super(2, completion);
        this.activity = activity;
        this.file = file;
        this.item = item;
        this.password = password;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance holding the same captured activity, file, item and
        // password with the new continuation.
        return new OpenProtectedFileJob(this.activity, this.file, this.item, this.password, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenProtectedFileJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before the file is touched.
        ResultKt.throwOnFailure(result);
        // Closing the file and storing the password come before openDocument, so the item passed
        // on already carries the password.
        this.file.close();
        this.item.password = this.password;
        PDFViewerAct.openDocument(this.activity, this.item, null, this.password);
        return Unit.INSTANCE;
    }
}
