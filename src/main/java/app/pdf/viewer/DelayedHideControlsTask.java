package app.pdf.viewer;

import kotlin.ResultKt;

import tooltip.Tooltip;
import app.strings.StringDecoder;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedHideControlsTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final PDFViewerAct activity;

   public DelayedHideControlsTask(PDFViewerAct activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DelayedHideControlsTask(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DelayedHideControlsTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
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
         this.label = 1;
         if (kotlinx.coroutines.DelayKt.delay(40L, this) == suspended) {
            return suspended;
         }
      }

      PDFViewerAct activity = this.activity;
      Tooltip popup = activity.getTooltip();
      if (popup != null) {
         popup.dismiss();
      }

      PDFViewerAct.showPopupMenu(activity, false);
      return Unit.INSTANCE;
   }
}
