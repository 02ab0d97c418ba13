/*
 * Popup strategy that shows one fixed message as a notification. createPopup returns the data
 * immediately without suspending. checkPreconditions throws to reject the popup and otherwise
 * returns Unit. publish only posts the data to the event bus and keeps no record.
 */
package app.text;

import android.content.Context;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import com.rennelio.all.core.AllRenneLio;
import kotlin.coroutines.Continuation;
import app.strings.StringDecoder;
import app.events.EventDispatcher;
import notification.NotificationData;
import app.notification.ShareMenuItem;

public final class MessagePopupStrategy implements PopupStrategy {
   public final String message;
   public MessagePopupStrategy(String message) {
      this.message = message;
   }
   @Override
   public final Object createPopup(Context context, Continuation cont) {
      // Built as type 4 with variant 1, so PopupController.buildPopup would not fill it; the title
      // and body are set here instead.
      NotificationData Var = new NotificationData(4, 1);
      Var.title = this.message;
      // The body comes from a string resource of the given context.
      Var.body = context.getString(2131886712);
      return Var;
   }

   @Override
   public final void publish(NotificationData payload, PopupAwaitContinuation cont) {
      // Unlike PopupController.publish, nothing is written to PopDB, so these popups do not count
      // toward the daily, per-type or interval limits.
      EventDispatcher.post(EventDispatcher.bus, new ShareMenuItem(payload));
   }

   // Fails when the app is in the foreground or the screen is in landscape.
   public final Object checkPreconditions(Context context, Continuation $completion) throws Exception {
      if (AllRenneLio.inForeground) {
         throw new Exception(StringDecoder.decode(""));
      }

      int orientation = context.getResources().getConfiguration().orientation;
      // 2 is Configuration.ORIENTATION_LANDSCAPE.
      if (2 == orientation) {
         throw new Exception(StringDecoder.decode(""));
      }
      // Returns Unit directly; this check never suspends.
      return Unit.INSTANCE;
   }
}
