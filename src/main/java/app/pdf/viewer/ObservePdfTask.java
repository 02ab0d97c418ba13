package app.pdf.viewer;

import kotlin.ResultKt;

import app.strings.StringDecoder;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObservePdfTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final PDFViewerAct activity;

   public ObservePdfTask(PDFViewerAct activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ObservePdfTask(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ((ObservePdfTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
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
         int mode = PDFViewerAct.defaultMode;
         PDFViewerAct activity = this.activity;
         PdfViewModel viewModel = activity.getViewModel();
         PdfOpenCollector collector = new PdfOpenCollector(activity, 0);
         this.label = 1;
         if (viewModel.fileState.collect(collector, this) == suspended) {
            return suspended;
         }
      }

      // collecting a shared flow never completes normally
      throw new kotlin.KotlinNothingValueException();
   }
}
