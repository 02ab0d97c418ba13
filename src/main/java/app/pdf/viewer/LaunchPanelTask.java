package app.pdf.viewer;

import kotlin.ResultKt;

import app.dialog.EmptyCallback;
import app.router.ScreenRouter;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchPanelTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PDFViewerAct activity;

   public LaunchPanelTask(PDFViewerAct activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LaunchPanelTask(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LaunchPanelTask task = (LaunchPanelTask)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ScreenRouter router = ScreenRouter.instance;
      PDFViewerAct activity = this.activity;
      ScreenRouter.launch(router, PDFViewerAct.bindingOf(activity).leftPanel, activity.getViewModel().subtitle, new EmptyCallback(), 0, null, activity.getViewModel().modeParams(), 24);
      return Unit.INSTANCE;
   }
}
