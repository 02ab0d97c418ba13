package app.pdf.viewer;

import kotlin.ResultKt;

import app.dialog.LoadingDialog;
import app.strings.StringDecoder;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.util.CoroutineUtils;

public final class ShowLoadingTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final LoadingDialog dialog;
   public final PDFViewerAct activity;
   public final String path;

   public ShowLoadingTask(LoadingDialog dialog, PDFViewerAct activity, String path, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
      this.activity = activity;
      this.path = path;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PDFViewerAct activity = this.activity;
      String path = this.path;
      return new ShowLoadingTask(this.dialog, activity, path, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowLoadingTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         LoadingDialog dialog = this.dialog;
         dialog.show();
         CoroutineDispatcher dispatcher = Dispatchers.getIO();
         Function2 job = (scope, completion) -> PdfSearchJobKt.pdfSearchJob(dialog, this.activity, this.path, (Continuation) completion);
         this.label = 1;
         if (CoroutineUtils.withContext(this, dispatcher, job) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
