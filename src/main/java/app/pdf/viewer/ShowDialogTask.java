package app.pdf.viewer;

import kotlin.ResultKt;

import app.merge.MergeCallbackLambda;
import app.mime.DocumentItem;
import app.storage.PdfFile;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PDFViewerAct activity;
   public final PdfFile viewerState;
   public final DocumentItem fileInfo;
   public final String path;

   public ShowDialogTask(PDFViewerAct activity, PdfFile viewerState, DocumentItem fileInfo, String path, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.viewerState = viewerState;
      this.fileInfo = fileInfo;
      this.path = path;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowDialogTask(this.activity, this.viewerState, this.fileInfo, this.path, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowDialogTask task = (ShowDialogTask)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      PDFViewerAct activity = this.activity;
      MergeCallbackLambda callback = new MergeCallbackLambda(1, this.viewerState, activity, this.fileInfo, this.path);
      int mode = PDFViewerAct.defaultMode;
      activity.runWithLifecycle(callback);
      return Unit.INSTANCE;
   }
}
