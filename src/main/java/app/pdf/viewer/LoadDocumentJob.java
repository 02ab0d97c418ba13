/*
 * A coroutine body for opening a document in the viewer: it carries the item, activity, password
 * and URI, and hands them to loadDocumentJob, suspending until that returns. create rebuilds the
 * job with the same captured values for each new continuation, and invoke runs that fresh copy.
 */
package app.pdf.viewer;

import android.net.Uri;

import app.mime.DocumentItem;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Opens a document (a file, else a content URI) in the viewer: the job that {@code loadDocumentJob} does. */
public final class LoadDocumentJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[0];
    public int label;
    public final DocumentItem document;
    public final PDFViewerAct activity;
    public final String password;
    public final Uri uri;

    public LoadDocumentJob(DocumentItem document, PDFViewerAct activity, String password, Uri uri, Continuation completion) {
        // Arity 2: the body takes the scope and the continuation.
        super(2, completion);
        this.document = document;
        this.activity = activity;
        this.password = password;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDocumentJob(this.document, this.activity, this.password, this.uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadDocumentJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // label moves to 1 before the call, so a resume after suspension takes the else branch
            // instead of starting the load again.
            this.label = 1;
            // A null password is passed on as an empty string.
            if (LoadDocumentJobKt.loadDocumentJob(this.document, this.activity, this.password == null ? "" : this.password, this.uri, this) == suspended) {
                return suspended;
            }
        } else {
            // This branch runs when the suspended load resumes the job: a failure it delivered is
            // rethrown here, otherwise the job ends with Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
