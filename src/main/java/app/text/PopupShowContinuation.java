/*
 * Suspension frame for PopupController.checkEntryLimit, keeping the limit and controller while
 * countShownByType is pending.
 */
package app.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.popup.PopupConfig;

public final class PopupShowContinuation extends ContinuationImpl {
   public PopupController controller;
   /**
    * Holds the entry's dailyLimit, which is compared with the count once the frame resumes.
    */
   public int count;
   public Object result;
   public int state;
   public final PopupController owner;

   public PopupShowContinuation(PopupController popupController$, Continuation completion) {
      super(completion);
      this.owner = popupController$;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.state |= Integer.MIN_VALUE;
      // The type and config are not read on the state-1 path, so 0 and null are passed.
      return this.owner.checkEntryLimit(0, (PopupConfig)null, this);
   }
}
