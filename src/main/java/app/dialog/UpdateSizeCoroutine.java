/*
 * Fills the date text of FileInfoFragment's binding with a formatted time for one document. It
 * prefers the metadata's modified time and falls back to the item's own timestamp. It has no
 * suspension point, so a single pass of invokeSuspend finishes the work.
 */
package app.dialog;

import app.binding.FileInfoBinding;
import app.files.util.FormatUtils;
import app.mime.DocumentItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.zenvenia.DocumentMeta;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FileInfoFragment owner;
   /**
    * Must not be null, because invokeSuspend reads item.meta without a check.
    */
   public final DocumentItem item;

   public UpdateSizeCoroutine(FileInfoFragment owner, DocumentItem item, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new UpdateSizeCoroutine(this.owner, this.item, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      UpdateSizeCoroutine coroutine = (UpdateSizeCoroutine)this.create((CoroutineScope)value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body's return value is discarded and Unit returned directly; this holds only because
      // invokeSuspend never returns COROUTINE_SUSPENDED.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      int flag = FileInfoFragment.DEFAULT_VALUE;
      // owner.binding() must be available when this runs, since the date text is set on it
      // directly.
      FileInfoBinding binding = (FileInfoBinding)this.owner.binding();
      DocumentItem item = this.item;
      DocumentMeta meta = item.meta;
      Long modified;
      long time;
      // If meta exists and getModified() returns 1000, then 1000 is formatted. If meta or its
      // modified value is null, item.timestamp is used instead.
      if(meta != null && (modified = meta.getModified()) != null) {
         time = modified;
      } else {
         time = item.timestamp;
      }

      String text = FormatUtils.formatDateTime(time);
      binding.dateText.setText(text);
      return Unit.INSTANCE;
   }
}
