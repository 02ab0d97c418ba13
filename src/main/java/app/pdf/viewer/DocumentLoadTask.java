package app.pdf.viewer;

import kotlin.ResultKt;

import app.zenvenia.DatabaseHolder;
import app.zenvenia.DocumentMeta;
import app.strings.StringDecoder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DocumentLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final DocumentMeta loader;

   public DocumentLoadTask(DocumentMeta loader, Continuation completion) {
      super(2, completion);
      this.loader = loader;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DocumentLoadTask(this.loader, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DocumentLoadTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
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
         DatabaseHolder holder = DatabaseHolder.INSTANCE;
         this.label = 1;
         if (holder.save(this.loader, this) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
