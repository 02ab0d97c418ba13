/*
 * Implements several callback interfaces in one class, and the constructor's kind picks what apply
 * and e do. Some kinds create further instances: kind 23 builds kind 27, and kind 5 builds kinds
 * 18, 19 and 20. apply maps SQLite databases, cursors and throwables: it reads backend context
 * rows, reads single long values, tests whether rows exist, or rethrows a timeout as
 * StorageException. e reacts to a feature flag by setting shared static flags, installing a crash
 * handler, starting background work or sending stored report files. Many branches wrap their work
 * in CrashGuard, so a class already flagged is skipped and a throw is handed to handleThrowable.
 */
package app.ads

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View
import app.anr.AnrChecker
import app.anr.AnrWatcher
import app.backend.BackendContext
import app.blocklist.BlocklistManager
import app.callbacks.SuccessListener
import app.cloudbridge.SettingsCallback
import app.compare.ReportComparator
import app.crash.ExceptionHandler
import app.errorreport.ErrorReportFile
import app.events.EventDispatcher
import app.failures.ErrorUtils
import app.instrument.BackgroundTask
import app.instrument.InstrumentReports
import app.integrity.IntegrityManager
import app.launch.LaunchEvent
import app.listeners.ErrorListener
import app.parcel.EventStore
import app.parcel.Mapper
import app.prediction.PredictionLoader
import app.priority.PriorityMapping
import app.reportdata.ReportFile
import app.restrict.RestrictionFilter
import app.shield.CrashGuard
import app.storage.StorageException
import app.tags.InsetsCompat
import app.tags.WindowInsetsListener
import app.tracking.TrackingState
import com.facebook.f0_2
import com.facebook.internal.g0_2
import com.facebook.internal.i0_2
import com.facebook.internal.p_2
import com.facebook.internal.q_2
import com.facebook.internal.r_2
import com.facebook.internal.s
import com.facebook.internal.t_2
import com.facebook.k0_2
import com.facebook.l0_2
import com.facebook.s0_2
import com.facebook.w_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/** Shared callback whose behaviour depends on [kind]. **/
class EventTaskHandler(val kind: Int) : ErrorListener, OnUserEarnedRewardListener,
    p_2, WindowInsetsListener, Mapper<Any?, Any?>, SuccessListener<Boolean?> {
    /** Reward Task **/
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

    /** Errors are ignored. **/
    override fun onError(e: Exception?) {
    }


    /** Dispatches the launch event. **/
    override fun onSuccess(isFirstLaunch: Boolean?) {
        // The LaunchEvent is dispatched on the DEFAULT channel for any value of isFirstLaunch,
        // including null.
        EventDispatcher.dispatch(EventDispatcher.DEFAULT, LaunchEvent())
    }
    /** Maps database and cursor results according to [kind]. **/
    override fun apply(cursor: Any?): Any? {
        // Any kind without a branch here, including the kinds used for e, reaches the else branch
        // and casts its argument to Cursor.
        return when(kind){
            23 ->{
                // Takes a SQLiteDatabase. The join lists each distinct transport context that has
                // at least one event, and a kind 27 handler maps the cursor; the List cast relies
                // on kind 27 returning its ArrayList.
                EventStore.withCursor((cursor as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, " +
                            "t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ), EventTaskHandler(27)) as List<*>
            }
            24->{
                // Kinds 24 and 26 always throw, wrapping the received throwable as the cause of a
                // StorageException.
                throw StorageException("Timed out while trying to open db.", cursor as Throwable)
            }
            25-> {
                // Reads the first column of the first row as a long. An empty cursor gives 0L
                // here, while kind 28 gives null in the same case.
                if ((cursor as Cursor).moveToNext()) {
                    cursor.getLong(0)
                } else 0L
            }
            26->{
                throw StorageException("Timed out while trying to acquire the lock.", cursor as Throwable)
            }

            27 ->{
                (cursor as Cursor).let {
                    val backendResponses = ArrayList<Any?>()
                    // Reads every remaining row. Columns 1 to 3 are backend_name, priority and
                    // extras, in the order kind 23 selects them.
                    while (cursor.moveToNext()) {
                        val buildBackendResponse = BackendContext.builder()
                        buildBackendResponse.setBackendName(cursor.getString(1))
                        // The stored integer is turned back into a priority through
                        // PriorityMapping.
                        buildBackendResponse.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
                        val firstTry = cursor.getString(3)
                        // Extras are optional. A null column leaves target null; otherwise the
                        // stored Base64 text is decoded with flag 0, DEFAULT, into bytes.
                        if (firstTry == null) {
                            buildBackendResponse.target = null
                        } else {
                            buildBackendResponse.target = Base64.decode(firstTry, 0)
                        }
                        backendResponses.add(buildBackendResponse.buildBackendInfo())
                    }
                    // Returns from apply itself with the list, which is empty if the cursor had no
                    // rows.
                    return backendResponses
                }
            }

            28 -> {
                if ((cursor as Cursor).moveToNext()) {
                    cursor.getLong(0)
                } else null
            }

            else ->{
                val cursor = cursor as Cursor
                // true when the cursor has at least one row and false for zero rows. The cursor
                // position is not moved.
                if (cursor.count > 0) {
                    true
                } else false
            }
        }
    }

    /** Pads the bottom of the view by the insets of type mask 15. **/
    override fun applyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        // Replaces all padding with the bottom inset alone, so left, top and right padding become
        // 0. The insets are returned as received.
        view.setPadding(0, 0, 0, insets.getInsets(15).bottom)
        return insets
    }

    /** Reacts to a feature check result according to [kind]. **/
    override fun e(enabled: Boolean) {
       when(kind){
           5 ->{
               // Only when enabled and s0_2.b() holds, handlers of kind 18, 19 and 20 are paired
               // with the CrashReport, ErrorReport and AnrReport features and passed to t_2.c.
               if (enabled && s0_2.b()) {
                   t_2.c(r_2(EventTaskHandler(18), q_2.CrashReport))
                   t_2.c(r_2(EventTaskHandler(19), q_2.ErrorReport))
                   t_2.c(r_2(EventTaskHandler(20), q_2.AnrReport))
               }
           }
           6 -> {
               // The isCrashing check skips the work for a class CrashGuard has flagged, and a
               // throw here is passed to handleThrowable under that same class.
               if (enabled && !CrashGuard.isCrashing(com.facebook.appevents.o_2::class.java)) {
                   try {
                       com.facebook.internal.w_2.e.add(com.facebook.appevents.n_2())
                       com.facebook.internal.w_2.c()
                   } catch (t: Throwable) {
                       CrashGuard.handleThrowable(com.facebook.appevents.o_2::class.java, t)
                   }
               }
           }
           7 -> {
               // Kinds 7 to 9 only set their flag to true and never clear it.
               if (enabled) w_2.l = true
           }
           8 -> {
               if (enabled) w_2.m = true
           }
           9 -> {
               if (enabled) w_2.n = true
           }

           11 -> {
               if (enabled && !CrashGuard.isCrashing(BackgroundTask::class.java)) {
                   try {
                       // The inner catch swallows any Exception from execute, so only other
                       // Throwables reach CrashGuard.
                       try {
                           w_2.c().execute(com.facebook.appevents.c_2(4))
                       } catch (ignored: Exception) {
                       }
                   } catch (t: Throwable) {
                       CrashGuard.handleThrowable(BackgroundTask::class.java, t)
                   }
               }
           }
           12 -> {
               if (enabled && !CrashGuard.isCrashing(RestrictionFilter::class.java)) {
                   try {
                       // The flag is set before initialize, so it stays true even if initialize
                       // throws.
                       RestrictionFilter.enabled = true
                       RestrictionFilter.initialize()
                   } catch (t: Throwable) {
                       CrashGuard.handleThrowable(RestrictionFilter::class.java, t)
                   }
               }
           }
           13 -> {
               if (enabled && !CrashGuard.isCrashing(PredictionLoader::class.java)) {
                   try {
                       val task = com.facebook.appevents.c_2(10)
                       try {
                           w_2.c().execute(task)
                       } catch (ignored: Exception) {
                       }
                   } catch (t: Throwable) {
                       CrashGuard.handleThrowable(PredictionLoader::class.java, t)
                   }
               }
           }
           14 -> {
               if (enabled && !CrashGuard.isCrashing(BlocklistManager::class.java)) {
                   try {
                       BlocklistManager.enabled = true
                       BlocklistManager.initialize()
                   } catch (t: Throwable) {
                       CrashGuard.handleThrowable(BlocklistManager::class.java, t)
                   }
               }
           }
           15 -> {
               if (enabled && !CrashGuard.isCrashing(IntegrityManager::class.java)) {
                   try {
                       IntegrityManager.enabled.set(true)
                       IntegrityManager.initialize()
                   } catch (t: Throwable) {
                       CrashGuard.handleThrowable(IntegrityManager::class.java, t)
                   }
               }
           }

           16 -> {
               if (enabled) {
                   val behavior = l0_2.APP_EVENTS
                   try {
                       val callback = SettingsCallback(0)
                       val request = f0_2(null, "/cloudbridge_settings" + w_2.b(), null, k0_2.GET, callback)
                       // w_2.i(behavior) runs both on the normal path, before the request starts,
                       // and after a JSONException.
                       w_2.i(behavior)
                       request.d()
                   } catch (ex: JSONException) {
                       ErrorUtils.handle(ex)
                       w_2.i(behavior)
                   }
               }
           }
           17 -> {
               if (enabled) {
                   // Kind 17 mirrors the flag both ways, setting TrackingState.enabled to true or
                   // false, each under its own CrashGuard check.
                   if (!CrashGuard.isCrashing(TrackingState::class.java)) {
                       try {
                           TrackingState.enabled.set(true)
                       } catch (t: Throwable) {
                           CrashGuard.handleThrowable(TrackingState::class.java, t)
                       }
                   }
               } else {
                   if (!CrashGuard.isCrashing(TrackingState::class.java)) {
                       try {
                           TrackingState.enabled.set(false)
                       } catch (t: Throwable) {
                           CrashGuard.handleThrowable(TrackingState::class.java, t)
                       }
                   }
               }
           }
           18 -> {
               if (enabled) {
                   // Under the ExceptionHandler lock the crash handler is installed at most once.
                   // The current default handler is passed to the new ExceptionHandler, which then
                   // becomes the default, and a later call finds instance set and skips this step.
                   synchronized(ExceptionHandler.lock) {
                       if (s0_2.b()) {
                           InstrumentReports.sendAll()
                       }
                       if (ExceptionHandler.instance == null) {
                           val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                           val handler = ExceptionHandler(defaultHandler)
                           ExceptionHandler.instance = handler
                           Thread.setDefaultUncaughtExceptionHandler(handler)
                       }
                   }
                   // The crash shield part runs only when s.c(q_2.CrashShield) returns true.
                   // CrashGuard.enabled is set at its end, after any stored report files are
                   // queued.
                   if (s.c(q_2.CrashShield)) {
                       com.bumptech.glide.c_2.e = true
                       if (s0_2.b() && !i0_2.B()) {
                           val file = com.bumptech.glide.d_2.j()
                           // A missing directory or a null listFiles result gives an empty array,
                           // so nothing is sent.
                           val files: Array<File> = file?.listFiles(g0_2(2)) ?: arrayOf()
                           val requests = ArrayList<f0_2>()
                           for (reportFile in files) {
                               val data = ReportFile(reportFile)
                               // Only valid report files are sent. A JSONException while building
                               // one request skips just that file.
                               if (data.isValid()) {
                                   val json = JSONObject()
                                   try {
                                       json.put("crash_shield", data.toString())
                                       val path = String.format("%s/instruments", w_2.b())
                                       requests.add(com.facebook.j_2.p(null, path, json, com.facebook.d_2(data, 3)))
                                   } catch (ignored: JSONException) {
                                   }
                               }
                           }
                           // All requests go out as one batch on w_2.c(), and nothing is sent when
                           // no file was valid.
                           if (requests.isNotEmpty()) {
                               val batch = com.facebook.i0_2(requests)
                               com.bumptech.glide.d_2.w(batch)
                               com.facebook.g0_2(batch).executeOnExecutor(w_2.c())
                           }
                       }
                       CrashGuard.enabled = true
                   }
                   s.c(q_2.ThreadCheck)
               }
           }
           19 -> {
               if (enabled && s0_2.b() && !i0_2.B()) {
                   val file = com.bumptech.glide.d_2.j()
                   val files: Array<File> = if (file == null) {
                       arrayOf()
                   } else {
                       file.listFiles(g0_2(4))
                   }
                   val reports = ArrayList<ErrorReportFile>()
                   for (reportFile in files) {
                       val data = ErrorReportFile(reportFile)
                       // Reports without an error message or timestamp are dropped before sorting.
                       if (data.errorMessage != null && data.timestamp != null) {
                           reports.add(data)
                       }
                   }
                   // Sorted with ReportComparator(3) and then capped. For example, 1500 valid
                   // reports give an array of the first 1000 in sorted order.
                   reports.sortWith(ReportComparator(3))
                   val array = JSONArray()
                   var index = 0
                   // At most 1000 reports are sent.
                   while (index < reports.size && index < 1000) {
                       array.put(reports[index])
                       index++
                   }
                   // The d_2 object gets the full reports list, not only the entries put into the
                   // array.
                   com.bumptech.glide.d_2.G("error_reports", array, com.facebook.d_2(reports, 4))
               }
           }
           else ->{
               // Any kind without its own branch above, including 20, goes to the ANR scheduler.
               startEventScheduler(enabled)
           }
       }
    }

    companion object {
        /** Starts the periodic ANR check once, when the feature is enabled. **/
        @JvmStatic
        private fun startEventScheduler(enabled: Boolean) {
            if (enabled) {
                synchronized(AnrWatcher::class.java) {
                    if (!CrashGuard.isCrashing(AnrWatcher::class.java)) {
                        try {
                            // The class lock together with getAndSet(true) limits the start to at
                            // most once. started stays true even if scheduling then fails.
                            if (!AnrWatcher.started.getAndSet(true)) {
                                if (s0_2.b()) {
                                    AnrWatcher.sendPendingReports()
                                }
                                if (!CrashGuard.isCrashing(AnrChecker::class.java)) {
                                    try {
                                        // checkTask runs at once and then every 500 ms at a fixed
                                        // rate.
                                        AnrChecker.scheduler.scheduleAtFixedRate(
                                            AnrChecker.checkTask, 0L, 500L, TimeUnit.MILLISECONDS
                                        )
                                    } catch (t: Throwable) {
                                        CrashGuard.handleThrowable(AnrChecker::class.java, t)
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                            CrashGuard.handleThrowable(AnrWatcher::class.java, t)
                        }
                    }
                }
            }
        }
    }
}
