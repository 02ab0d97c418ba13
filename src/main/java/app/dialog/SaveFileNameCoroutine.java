/*
 * Renames a stored document inside a coroutine. It writes the new name and path onto the
 * DocumentMeta and saves it through DatabaseHolder.instance, suspending while save runs. The state
 * field drives resumption: 0 starts the work, 1 only checks the save's result, and anything else
 * throws.
 */
package app.dialog;

import app.strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.zenvenia.DatabaseHolder;
import app.zenvenia.DocumentMeta;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;

public final class SaveFileNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DocumentMeta file;
   public final String newName;
   public final String newPath;
   /**
    * 0 before the first run and 1 once save has been started; invokeSuspend switches on it.
    */
   public int state;

   public SaveFileNameCoroutine(DocumentMeta file, String newName, String newPath, Continuation completion) {
      // Arity 2 matches Function2: a scope and a continuation.
      super(2, completion);
      this.file = file;
      this.newName = newName;
      this.newPath = newPath;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Copies the captured file, name and path into a fresh instance, so each start gets its own
      // state.
      return new SaveFileNameCoroutine(this.file, this.newName, this.newPath, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The scope argument is only cast, and the body starts with Unit as its result.
      return ((SaveFileNameCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            CoroutineUtils.throwOnFailure(result);
            String name = this.newName;
            DocumentMeta file = this.file;
            // Name and path change on the in-memory object before saving, so they stay changed
            // even if save fails.
            file.setName(name);
            file.setPath(this.newPath);
            DatabaseHolder holder = DatabaseHolder.instance;
            // state becomes 1 before save is called. If save suspends, the resumed call then lands
            // in case 1 instead of repeating the update.
            this.state = 1;
            if(holder.save(file, this) == suspended) {
               return suspended;
            }
            break;
         case 1:
            // On resumption, result holds save's outcome, and a failure is rethrown here.
            CoroutineUtils.throwOnFailure(result);
            break;
         default:
            // Reached only for a state other than 0 or 1.
            throw new IllegalStateException(StringDecoder.decode("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="));
      }

      return Unit.INSTANCE;
   }
}
