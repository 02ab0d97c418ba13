/*
 * Chooses which configured popup to show, builds its text, then publishes and records it.
 * checkPreconditions throws to reject (foreground, landscape, global switch off, daily total
 * reached). createPopup walks the configured entries, filtering by enabled flag, hour window and
 * per-type daily limit through checkEntryLimit. showEntry then enforces the per-type interval and
 * picks a variant before buildPopup fills title and body. Each suspending method is a state
 * machine over its own continuation class: it saves locals there before a PopDB query and reads
 * them back on resume. lastError is shared state: each rejected entry overwrites it, and it
 * becomes the thrown message when no entry qualifies.
 */
package app.text;

import android.content.Context;
import kotlin.Unit;
import com.rennelio.all.core.AllRenneLio;
import com.rennelio.all.popup.room.PopDB;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import app.strings.StringDecoder;
import app.events.EventDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import notification.NotificationData;
import app.notification.ShareMenuItem;
import app.popup.PopupRecord;
import app.popup.DeletePopupsBeforeCoroutine;
import app.config.AppConfig;
import app.popup.PopupConfig;

public final class PopupController implements PopupStrategy {
   /**
    * Overwritten by each rejected entry, so the exception from createPopup carries the reason for
    * the last entry examined.
    */
   public String lastError = StringDecoder.decode("");

   /**
    * Only the chosen supplier is invoked. Variant 1 selects ifOne and every other value selects
    * ifNotOne, so variant 0 gives ifNotOne.
    */
   public static String pick(int variant, ResourceString ifNotOne, ResourceString ifOne) {
      return (String) (1 == variant ? ifOne.invoke() : ifNotOne.invoke());
   }

   /**
    * Types 1, 2 and 3 each use their own pair of resource strings for title and body. The variant
    * picks which string of each pair is used.
    */
   public static NotificationData buildPopup(Context context, int type, int variant) {
      NotificationData data = new NotificationData(type, variant);
      String body;
      switch (type) {
         case 2:
            data.title = pick(variant, new ResourceString(context, 10), new ResourceString(context, 11));
            body = pick(variant, new ResourceString(context, 8), new ResourceString(context, 9));
            break;
         case 3:
            data.title = pick(variant, new ResourceString(context, 6), new ResourceString(context, 7));
            body = pick(variant, new ResourceString(context, 4), new ResourceString(context, 5));
            break;
         case 1:
            data.title = pick(variant, new ResourceString(context, 2), new ResourceString(context, 3));
            body = pick(variant, new ResourceString(context, 0), new ResourceString(context, 1));
            break;
         default:
            // Unknown types return with the title and body left as NotificationData sets them.
            return data;
      }
      data.body = body;
      return data;
   }

   // Picks the first enabled entry that is inside its hours and under its limit, then builds its popup.
   @Override
   public final Object createPopup(Context context, Continuation continuation) throws Exception {
      PopupLoopContinuation loop;
      // Reuses the continuation only if it is this method's own frame with the resume bit set by
      // invokeSuspend, and clears that bit. Otherwise a fresh frame wraps the caller's
      // continuation.
      resume: {
         if (continuation instanceof PopupLoopContinuation) {
            loop = (PopupLoopContinuation) continuation;
            int state = loop.state;
            if ((state & 0x80000000) != 0) {
               loop.state = state - Integer.MIN_VALUE;
               break resume;
            }
         }
         loop = new PopupLoopContinuation(this, continuation);
      }
      Object result = loop.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = loop.state;
      PopupController controller;
      noEntry: {
         Object current;
         Context currentContext;
         selected: {
            Iterator iterator;
            if (state == 0) {
               CoroutineUtils.throwOnFailure(result);
               Map entries = AppConfig.INSTANCE.settings.popupSettings.entries;
               // A missing map or entry set skips the walk and throws with whatever lastError
               // holds.
               if (entries == null) {
                  controller = this;
                  break noEntry;
               }
               Set entrySet = entries.entrySet();
               if (entrySet == null) {
                  controller = this;
                  break noEntry;
               }
               iterator = ((Iterable) entrySet).iterator();
               controller = this;
               currentContext = context;
            } else {
               // State 2 means showEntry suspended and has now finished; its result is the popup
               // and is returned unchanged.
               if (state != 1) {
                  if (state != 2) {
                     throw new IllegalStateException(StringDecoder.decode(""));
                  }
                  CoroutineUtils.throwOnFailure(result);
                  return result;
               }
               // State 1 restores the walk after checkEntryLimit suspended.
               current = loop.current;
               iterator = loop.iterator;
               currentContext = loop.context;
               controller = loop.controller;
               CoroutineUtils.throwOnFailure(result);
               // A false result means the entry is still under its limit
               if (!(Boolean) result) {
                  break selected;
               }
            }
            // Reached from state 0, or from state 1 when the resumed entry had hit its limit, so
            // the walk moves on to the next entry.
            boolean matched;
            do {
               if (!iterator.hasNext()) {
                  current = null;
                  break;
               }
               current = iterator.next();
               Map.Entry entry = (Map.Entry) current;
               PopupConfig config = (PopupConfig) entry.getValue();
               // A disabled entry only records its reason and the loop moves to the next entry.
               if (!config.enabled) {
                  controller.lastError = StringDecoder.decode("");
               } else {
                  int startHour = config.startHour;
                  long currentTimeMillis = System.currentTimeMillis();
                  Calendar calendar = Calendar.getInstance();
                  calendar.setTimeInMillis(currentTimeMillis);
                  // Uses the device's local time zone, giving an hour from 0 to 23.
                  int hour = calendar.get(Calendar.HOUR_OF_DAY);
                  int endHour = config.endHour;
                  // When startHour > endHour the allowed hours wrap past midnight
                  boolean inHours = startHour <= endHour
                        ? startHour <= hour && hour < endHour
                        : (startHour <= hour && hour < 24) || (hour >= 0 && hour < endHour);
                  // Example: start 22 and end 6 accept hours 23 and 3 but reject 12; start 9 and
                  // end 17 accept 9 through 16; equal start and end accept no hour.
                  if (!inHours) {
                     controller.lastError = StringDecoder.decode("");
                  } else {
                     // The map key is the popup type passed to buildPopup.
                     int type = ((Number) entry.getKey()).intValue();
                     PopupConfig limitConfig = (PopupConfig) entry.getValue();
                     // Locals are saved and the state is set to 1 before the call, because a
                     // suspension leaves this method and re-enters it later through loop.
                     loop.controller = controller;
                     loop.context = currentContext;
                     loop.iterator = iterator;
                     loop.current = current;
                     loop.state = 1;
                     Object limitReached = controller.checkEntryLimit(type, limitConfig, loop);
                     if (limitReached == suspended) {
                        return suspended;
                     }
                     // The continue jumps to the while test, which ends the loop with current
                     // holding this entry.
                     if (!(Boolean) limitReached) {
                        matched = true;
                        continue;
                     }
                  }
               }
               // Reached for disabled, out-of-hours and limit-reached entries, so the loop tries
               // the next one.
               matched = false;
            } while (!matched);
         }
         // current is null only when the iterator ran out without a match.
         Map.Entry entry = (Map.Entry) current;
         if (entry != null) {
            // The frame's references are cleared before state 2, because nothing from the walk is
            // needed after showEntry.
            loop.controller = null;
            loop.context = null;
            loop.iterator = null;
            loop.current = null;
            loop.state = 2;
            result = controller.showEntry(currentContext, entry, loop);
            if (result == suspended) {
               return suspended;
            }
            return result;
         }
      }
      // When no entry qualified, or there were none, the message is the last recorded reason.
      throw new Exception(controller.lastError);
   }

   @Override
   public final void publish(NotificationData payload, PopupAwaitContinuation cont) {
      EventDispatcher.post(EventDispatcher.bus, new ShareMenuItem(payload));
      // Records the popup shown (its type and text), which the daily, per-type and interval limits count.
      PopDB db = (PopDB) PopDB.instance.getValue();
      CoroutineUtils.launch(db.getScope(), null, new DeletePopupsBeforeCoroutine(db, payload.type, payload.variant, null), 3);
   }

   /**
    * The checks run in order: foreground, landscape, global enabled switch, then the daily total.
    * The first one that fails throws.
    */
   public final Object checkPreconditions(Context context, Continuation continuation) throws Exception {
      if (AllRenneLio.inForeground) {
         throw new Exception(StringDecoder.decode(""));
      }
      int orientation = context.getResources().getConfiguration().orientation;
      if (2 == orientation) {
         throw new Exception(StringDecoder.decode(""));
      }
      if (!AppConfig.INSTANCE.settings.popupSettings.enabled) {
         throw new Exception(StringDecoder.decode(""));
      }
      // If the count check suspends, its outcome is delivered later through the caller's
      // continuation.
      Object result = this.checkPopupCount(continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   /**
    * Compares the number of popups reported by countShown with maxPerDay. A maxPerDay of 0
    * disables the check.
    */
   public final Object checkPopupCount(Continuation continuation) throws Exception {
      PopupCheckContinuation check;
      resume: {
         if (continuation instanceof PopupCheckContinuation) {
            check = (PopupCheckContinuation) continuation;
            int state = check.state;
            if ((state & 0x80000000) != 0) {
               check.state = state - Integer.MIN_VALUE;
               break resume;
            }
         }
         check = new PopupCheckContinuation(this, continuation);
      }
      Object result = check.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = check.state;
      Unit unit = Unit.INSTANCE;
      int limit;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
         }
         limit = check.limit;
         CoroutineUtils.throwOnFailure(result);
      } else {
         CoroutineUtils.throwOnFailure(result);
         limit = AppConfig.INSTANCE.settings.popupSettings.maxPerDay;
         if (limit == 0) {
            return unit;
         }
         PopDB db = (PopDB) PopDB.instance.getValue();
         // The limit is saved before the query so state 1 can compare against it after resuming.
         check.limit = limit;
         check.state = 1;
         result = db.countShown(check);
         if (result == suspended) {
            return suspended;
         }
      }
      // Example: maxPerDay 5 and a count of 5 throws, while a count of 4 passes and returns Unit.
      if (((Number) result).intValue() >= limit) {
         throw new Exception(StringDecoder.decode(""));
      }
      return unit;
   }

   /**
    * Loads the latest record for the entry's type, rejects the entry if it was shown within its
    * interval, and otherwise builds the popup with the next variant.
    */
   public final Object showEntry(Context context, Map.Entry entry, Continuation continuation) throws Exception {
      PopupFetchContinuation fetch;
      resume: {
         if (continuation instanceof PopupFetchContinuation) {
            fetch = (PopupFetchContinuation) continuation;
            int state = fetch.state;
            if ((state & 0x80000000) != 0) {
               fetch.state = state - Integer.MIN_VALUE;
               break resume;
            }
         }
         fetch = new PopupFetchContinuation(this, continuation);
      }
      Object result = fetch.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = fetch.state;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
         }
         entry = fetch.entry;
         context = fetch.context;
         CoroutineUtils.throwOnFailure(result);
      } else {
         CoroutineUtils.throwOnFailure(result);
         PopDB db = (PopDB) PopDB.instance.getValue();
         int type = ((Number) entry.getKey()).intValue();
         fetch.controller = this;
         fetch.context = context;
         fetch.entry = entry;
         fetch.state = 1;
         // A null result means no earlier record exists for this type.
         result = db.findLatestByType(type, fetch);
         if (result == suspended) {
            return suspended;
         }
      }
      PopupRecord record = (PopupRecord) result;
      int variant;
      int type;
      if (record != null) {
         long shownAt = record.timestamp;
         // A zero timestamp is treated like having no earlier show, which gives variant 0.
         if (shownAt != 0L) {
            // Example: intervalMinutes 30 is 1,800,000 ms. A popup shown 20 minutes ago (1,200,000
            // ms) is rejected, and so is one exactly 30 minutes ago, because the test is <=.
            long intervalMs = TimeUnit.MINUTES.toMillis(((PopupConfig) entry.getValue()).intervalMinutes);
            if (System.currentTimeMillis() - shownAt <= intervalMs) {
               // The message ends with the entry's type number.
               throw new Exception(StringDecoder.decode("") + ((Number) entry.getKey()).intValue());
            }
            // Alternate with the variant shown last time
            variant = record.priority ^ 1;
            type = ((Number) entry.getKey()).intValue();
         } else {
            type = ((Number) entry.getKey()).intValue();
            variant = 0;
         }
      } else {
         type = ((Number) entry.getKey()).intValue();
         variant = 0;
      }

      // Example: a last priority of 0 gives variant 1 and a priority of 1 gives variant 0. XOR
      // flips only the lowest bit, and pick uses its second string only for variant 1.
      return buildPopup(context, type, variant);
   }

   // Resolves to true (and records lastError) when the entry has reached its limit.
   public final Object checkEntryLimit(int type, PopupConfig config, Continuation continuation) {
      PopupShowContinuation show;
      resume: {
         if (continuation instanceof PopupShowContinuation) {
            show = (PopupShowContinuation) continuation;
            int state = show.state;
            if ((state & 0x80000000) != 0) {
               show.state = state - Integer.MIN_VALUE;
               break resume;
            }
         }
         show = new PopupShowContinuation(this, continuation);
      }
      Object result = show.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = show.state;
      // Starts as true and is cleared only when the count is below the limit.
      boolean reached = true;
      int limit;
      PopupController controller;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
         }
         limit = show.count;
         controller = show.controller;
         CoroutineUtils.throwOnFailure(result);
      } else {
         CoroutineUtils.throwOnFailure(result);
         limit = config.dailyLimit;
         // A dailyLimit of 0 means the type has no limit, so the method returns false without
         // querying.
         if (limit == 0) {
            return Boolean.FALSE;
         }
         PopDB db = (PopDB) PopDB.instance.getValue();
         show.controller = this;
         // count holds the limit, not a count, so state 1 can compare against it after resuming.
         show.count = limit;
         show.state = 1;
         result = db.countShownByType(type, show);
         if (result == suspended) {
            return suspended;
         }
         controller = this;
      }
      // Example: dailyLimit 3 with 3 shown returns true and sets lastError, while 2 shown returns
      // false.
      if (((Number) result).intValue() >= limit) {
         controller.lastError = StringDecoder.decode("");
      } else {
         reached = false;
      }
      return reached;
   }
}
