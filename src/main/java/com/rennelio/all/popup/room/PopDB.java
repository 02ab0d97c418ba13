/*
 * Abstract Room database for popup records that answers questions about the current local day: how
 * many records it holds, how many of one type, and the latest of one type. Each query method is a
 * suspend function written as an explicit state machine. It computes bounds from midnight today to
 * midnight tomorrow, passes them with its continuation to a PopupRepository query, and on
 * resumption converts the result to a number or record. The shared instance comes from a
 * synchronized lazy, and a scope on the IO dispatcher is exposed for background jobs. countShown,
 * countShownByType and findLatestByType only forward to the today queries.
 */
package com.rennelio.all.popup.room;

import java.util.Calendar;

import androidx.room.RoomDatabase;

import app.strings.StringDecoder;

import ads.nativead.StartupTask;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import popup.CountByTypeTodayContinuation;
import popup.CountTodayContinuation;
import popup.FindTodayContinuation;
import app.popup.PopupRecord;
import app.popup.PopupRepository;

import app.util.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

public abstract class PopDB extends RoomDatabase {
   public static final Lazy lazyDatabase;
   /**
    * Built with no parent job, so coroutines launched here are not cancelled along with any
    * caller's scope.
    */
   public final CoroutineScope stateFlow = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

   static {
      lazyDatabase = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, StartupTask.POP_DATABASE);
   }

   // Counts today's entries of the given type; any failure yields 0.
   public final Object countByTypeToday(int type, Continuation continuation) {
      CountByTypeTodayContinuation state;
      resume: {
         // A resuming query passes back the continuation this method created, with the high bit of
         // its label set to mark re-entry; clearing the bit restores label 1 so execution takes
         // the resume branch. Any other continuation belongs to the caller, so a new state object
         // wraps it.
         if (continuation instanceof CountByTypeTodayContinuation) {
            state = (CountByTypeTodayContinuation)continuation;
            int label = state.label;
            if ((label & Integer.MIN_VALUE) != 0) {
               state.label = label - Integer.MIN_VALUE;
               break resume;
            }
         }
         state = new CountByTypeTodayContinuation(this, continuation);
      }

      Object result = state.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      // count stays 0 unless the conversion below succeeds, so every break out of the query block
      // returns 0.
      int count = 0;
      query: {
         // Label 0 is the first entry, label 1 means the query suspended and has resumed with its
         // outcome in state.result, and any other label is an invalid state.
         if (label != 0) {
            if (label != 1) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }

            try {
               // A failed query comes back as a failure result; rethrowing and catching it here
               // turns the error into the 0 return.
               CoroutineUtils.throwOnFailure(result);
            } catch (Exception e) {
               break query;
            }
         } else {
            // On first entry this sits outside the try, so anything it throws reaches the caller
            // instead of becoming 0.
            CoroutineUtils.throwOnFailure(result);

            try {
               PopupRepository dao = this.dao();
               // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND; zeroing
               // them gives local midnight at the start of today, e.g. 15:42 on the 10th becomes
               // 00:00:00.000 on the 10th.
               Calendar start = Calendar.getInstance();
               start.set(11, 0);
               start.set(12, 0);
               start.set(13, 0);
               start.set(14, 0);
               long startMillis = start.getTimeInMillis();
               Calendar end = Calendar.getInstance();
               // Field 5 is DAY_OF_MONTH; adding one day before zeroing the time gives midnight at
               // the end of today, e.g. 00:00 on the 11th, and add rolls over month and year ends.
               end.add(5, 1);
               end.set(11, 0);
               end.set(12, 0);
               end.set(13, 0);
               end.set(14, 0);
               long endMillis = end.getTimeInMillis();
               // The label is set before the call so that a suspended query resumes into the
               // label-1 branch.
               state.label = 1;
               result = dao.queryRange(type, startMillis, endMillis, state);
               // COROUTINE_SUSPENDED means the query will resume this state later, so it is passed
               // straight up and the caller suspends too; any other value is the finished result
               // and falls through.
               if (result == suspended) {
                  return suspended;
               }
            } catch (Exception e) {
               break query;
            }
         }

         try {
            // A result that is not a Number, including null, makes the cast or unboxing throw,
            // which leaves count at 0.
            count = ((Number)result).intValue();
         } catch (Exception e) {
         }
      }

      return Integer.valueOf(count);
   }

   // Counts all of today's entries; any failure yields 0.
   public final Object countToday(Continuation continuation) {
      CountTodayContinuation state;
      resume: {
         if (continuation instanceof CountTodayContinuation) {
            state = (CountTodayContinuation)continuation;
            int label = state.label;
            if ((label & Integer.MIN_VALUE) != 0) {
               state.label = label - Integer.MIN_VALUE;
               break resume;
            }
         }
         state = new CountTodayContinuation(this, continuation);
      }

      Object result = state.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      int count = 0;
      query: {
         if (label != 0) {
            if (label != 1) {
               throw new IllegalStateException(StringDecoder.decode(""));
            }

            try {
               CoroutineUtils.throwOnFailure(result);
            } catch (Exception e) {
               break query;
            }
         } else {
            CoroutineUtils.throwOnFailure(result);

            try {
               PopupRepository dao = this.dao();
               Calendar start = Calendar.getInstance();
               start.set(11, 0);
               start.set(12, 0);
               start.set(13, 0);
               start.set(14, 0);
               long startMillis = start.getTimeInMillis();
               Calendar end = Calendar.getInstance();
               end.add(5, 1);
               end.set(11, 0);
               end.set(12, 0);
               end.set(13, 0);
               end.set(14, 0);
               long endMillis = end.getTimeInMillis();
               state.label = 1;
               // Same state machine and day bounds as countByTypeToday, but the query has no type
               // filter.
               result = dao.queryBetween(startMillis, endMillis, state);
               if (result == suspended) {
                  return suspended;
               }
            } catch (Exception e) {
               break query;
            }
         }

         try {
            count = ((Number)result).intValue();
         } catch (Exception e) {
         }
      }

      return Integer.valueOf(count);
   }

   // Looks up today's entry of the given type; any failure yields null.
   public final Object findToday(int type, Continuation continuation) {
      FindTodayContinuation state;
      resume: {
         if (continuation instanceof FindTodayContinuation) {
            state = (FindTodayContinuation)continuation;
            int label = state.label;
            if ((label & Integer.MIN_VALUE) != 0) {
               state.label = label - Integer.MIN_VALUE;
               break resume;
            }
         }
         state = new FindTodayContinuation(this, continuation);
      }

      Object result = state.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      // Unlike the counting methods, each failure here returns null directly rather than breaking
      // out of a block.
      if (label != 0) {
         if (label != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
         }

         try {
            CoroutineUtils.throwOnFailure(result);
         } catch (Exception e) {
            return null;
         }
      } else {
         CoroutineUtils.throwOnFailure(result);

         try {
            PopupRepository dao = this.dao();
            Calendar start = Calendar.getInstance();
            start.set(11, 0);
            start.set(12, 0);
            start.set(13, 0);
            start.set(14, 0);
            long startMillis = start.getTimeInMillis();
            Calendar end = Calendar.getInstance();
            end.add(5, 1);
            end.set(11, 0);
            end.set(12, 0);
            end.set(13, 0);
            end.set(14, 0);
            long endMillis = end.getTimeInMillis();
            state.label = 1;
            result = dao.queryLatest(type, startMillis, endMillis, state);
            if (result == suspended) {
               return suspended;
            }
         } catch (Exception e) {
            return null;
         }
      }

      try {
         // The cast lets null through, so no record for today gives null; a result of another type
         // throws ClassCastException and also ends as null.
         return (PopupRecord)result;
      } catch (Exception e) {
      }

      return null;
   }

   public abstract PopupRepository dao();

   /**
    * Declared after the static block, so its initializer runs once lazyDatabase is assigned;
    * moving it above that block would copy null.
    */
   public static final Lazy<PopDB> instance = lazyDatabase;

   /** The scope the popup database's own jobs (clearing past days) run in. */
   public final CoroutineScope getScope() {
      return stateFlow;
   }

   public final Object countShown(Continuation continuation) {
      return countToday(continuation);
   }

   public final Object countShownByType(int type, Continuation continuation) {
      return countByTypeToday(type, continuation);
   }

   public final Object findLatestByType(int type, Continuation continuation) {
      return findToday(type, continuation);
   }

   @Override
   public void clearAllTables() {
      // Wipes the tables with one statement kept in CreateCallback, going through the writable
      // database so it is opened first if needed.
      getOpenHelper().getWritableDatabase().execSQL(schema.CreateCallback.POPUP_CLEAR);
   }
}
