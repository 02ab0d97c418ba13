/*
 * Runs as a coroutine body that walks the preview activity's view-model items, opens each path as
 * a PdfFile and, for any file whose stored password fails, starts a PreviewRenderJob in the same
 * scope and awaits its Boolean reply. The first false reply ends the walk. Otherwise, once every
 * item is checked, an InputDialogFragment prefilled with a prefix and the current timestamp is
 * shown on the activity. Locals are kept in fields across the single suspension point, and state
 * tells invokeSuspend whether it is starting or resuming.
 */
package app.merge;

import kotlin.coroutines.Continuation;

import app.dialog.InputDialogFragment;
import app.files.util.FormatUtils;
import app.mime.DocumentItem;
import app.storage.PdfFile;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct;

import app.ui.callbacks.ResultAction;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import kotlin.Unit;

public final class PreviewLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PDFCombinePreviewAct activity;
    /**
     * The scope, iterator, checker and count fields hold the loop's locals while the job is
     * suspended in await.
     */
    public Object scope;
    public Iterator iterator;
    public PdfFile checker;
    public int count;
    /**
     * 0 means first entry; 1 means resumed after awaiting a PreviewRenderJob result.
     */
    public int state;

    public PreviewLoadJob(PDFCombinePreviewAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each run gets a fresh instance bound to the same activity, with the scope given by the
        // launcher.
        PreviewLoadJob job = new PreviewLoadJob(this.activity, completion);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PreviewLoadJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        // Starts at 1 so that leaving the loop early through a false reply skips the dialog.
        int validCount = 1;
        // Asks for the password of every locked file; the name dialog opens only if none was declined.
        l1: {
            PdfFile checker;
            l2: {
                Iterator iterator;
                CoroutineScope scope;
                int count;
                if (state != 0) {
                    if (state != 1) {
                        // Any state other than 0 or 1 cannot be resumed and is rejected.
                        throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
                    }
                    count = this.count;
                    checker = this.checker;
                    iterator = this.iterator;
                    scope = (CoroutineScope) this.scope;
                    try {
                        // A failed await is rethrown here, but only after the open file has been
                        // closed.
                        CoroutineUtils.throwOnFailure(result);
                    } catch (Throwable t) {
                        checker.close();
                        throw t;
                    }
                    // A false reply leaves through the shared close below and leaves validCount at
                    // 1.
                    if (!((Boolean) result)) {
                        break l2;
                    }
                    checker.close();
                } else {
                    CoroutineUtils.throwOnFailure(result);
                    scope = (CoroutineScope) this.scope;
                    int defaultCode = PDFCombinePreviewAct.DEFAULT_CODE;
                    iterator = this.activity.getViewModel().items.iterator();
                    // count is saved and restored across suspension, starts at zero and is not
                    // changed here, so finishing the loop sets validCount to 0.
                    count = 0;
                }
                while (true) {
                    if (iterator.hasNext()) {
                        DocumentItem item = (DocumentItem) iterator.next();
                        checker = new PdfFile(item.path);
                        // A file needing no password, or opening with the item's saved password,
                        // is simply closed and skipped.
                        if (checker.needsPassword() && !checker.authenticate(item.password)) {
                            Deferred deferred = CoroutineUtils.async(scope, null, new PreviewRenderJob(this.activity, checker, item, null), 3);
                            // Locals are stored before await so that the resumed call at state 1
                            // can restore them and continue with the next item.
                            this.scope = scope;
                            this.iterator = iterator;
                            this.checker = checker;
                            this.count = count;
                            this.state = 1;
                            Object outcome;
                            try {
                                outcome = deferred.await(this);
                            } catch (Throwable t) {
                                checker.close();
                                throw t;
                            }
                            // When await suspends, the file stays open; it is closed on resume.
                            if (outcome == suspended) {
                                return suspended;
                            }
                            if (!((Boolean) outcome)) {
                                break;
                            }
                        }
                        checker.close();
                        continue;
                    }
                    validCount = count;
                    break l1;
                }
            }
            checker.close();
        }
        if (validCount == 0) {
            InputDialogFragment dialog = new InputDialogFragment();
            dialog.setLogEvent(StringDecoder.decode("vrPhtceq27bgy8TLlMbbyNo="));
            dialog.setHint(StringDecoder.decode("vrPhtceq27bgy8TLlMLe"));
            dialog.setInitialText(StringDecoder.decode("nrPhtceq") + FormatUtils.INSTANCE.formatTimestamp(System.currentTimeMillis()));
            PDFCombinePreviewAct act = this.activity;
            // Text changes in the dialog go to a ResultAction tied to both the dialog and the
            // activity.
            dialog.setOnTextChanged(new ResultAction(6, dialog, act));
            dialog.show(act.getSupportFragmentManager());
        }
        return Unit.INSTANCE;
    }
}
