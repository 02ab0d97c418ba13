package app.pdf.viewer;

import kotlin.ResultKt;

import app.storage.SettingStore;
import app.strings.StringDecoder;
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveSettingTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final PDFViewerAct activity;

   public ObserveSettingTask(PDFViewerAct activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ObserveSettingTask(this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ObserveSettingTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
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
         return Unit.INSTANCE;
      }

      ResultKt.throwOnFailure(result);
      SettingStore store = SettingStore.INSTANCE;
      String key = StringDecoder.decode("");
      ViewerActionHandler handler = new ViewerActionHandler(this.activity, 1);
      this.label = 1;
      store.observe(key, handler, this);
      return suspended;
   }
}
