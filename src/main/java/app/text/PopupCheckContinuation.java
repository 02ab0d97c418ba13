/*
 * Suspension frame for PopupController.checkPopupCount, keeping the daily limit while the count
 * query is pending.
 */
package app.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PopupCheckContinuation extends ContinuationImpl {
   /**
    * Holds maxPerDay as it was read before suspending, so resuming compares against that value.
    */
   public int limit;
   public Object result;
   public int state;
   public final PopupController owner;

   public PopupCheckContinuation(PopupController popupController$, Continuation completion) {
      super(completion);
      this.owner = popupController$;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Marks the frame as resumed so checkPopupCount restores it instead of wrapping it again.
      this.state |= Integer.MIN_VALUE;
      return app.util.CoroutineUtils.resume(() -> this.owner.checkPopupCount(this));
   }
}
