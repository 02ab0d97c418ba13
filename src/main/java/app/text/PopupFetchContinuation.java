/*
 * Suspension frame for PopupController.showEntry, keeping the context and entry while
 * findLatestByType is pending.
 */
package app.text;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.util.Map;

public final class PopupFetchContinuation extends ContinuationImpl {
   /**
    * The controller, context and entry are restored by state 1 of showEntry, because resuming
    * passes null for the context and entry.
    */
   public PopupController controller;
   public Context context;
   public Map.Entry entry;
   public Object result;
   public int state;
   public final PopupController owner;

   public PopupFetchContinuation(PopupController popupController$, Continuation completion) {
      super(completion);
      this.owner = popupController$;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      // Passing nulls works only because the set high bit sends showEntry down the state-1 path,
      // which reads the fields.
      return app.util.CoroutineUtils.resume(() -> this.owner.showEntry((Context)null, (Map.Entry)null, this));
   }
}
