/*
 * Contract for popup sources: createPopup builds a NotificationData and may suspend or throw to
 * reject it, and publish delivers a built payload. MessagePopupStrategy and PopupController
 * implement it.
 */
package app.text;

import android.content.Context;
import kotlin.coroutines.Continuation;
import notification.NotificationData;

public interface PopupStrategy {
   Object createPopup(Context context, Continuation continuation) throws Exception;

   void publish(NotificationData payload, PopupAwaitContinuation cont);
}
