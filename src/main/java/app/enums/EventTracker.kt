package app.enums

import app.core.AppKeys

import app.analytics.Placement
import app.net.CryptoUtil
import app.net.HttpClient
import app.records.EventDao
import app.records.RecordEntry
import com.rennelio.all.event.room.EventDatabase
import app.util.CoroutineUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import remote.RemoteConfigManager
import prefs.Preference
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.strings.StringDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

class EventTracker {

    var campaign: String? = ""

    val scope = CoroutineScope(Dispatchers.IO)

    fun ensureConsent() {
        val key = String.format(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (Preference(key, false).get()) return
        sendEvent(StringDecoder.decode(""), null)
    }

    fun sendEvent(eventName: String, value: String?) {
        // decoded values are discarded
        StringDecoder.decode("")
        StringDecoder.decode("")
        val obj = JSONObject()
        obj.put(StringDecoder.decode(""), campaign)
        StringDecoder.decode("")
        StringDecoder.decode("")
        val encrypted = CryptoUtil.encryptDes(
            obj.toString(),
            AppKeys.appKey
        )

        CoroutineUtils.launch(scope) {
            HttpClient.shared.analyticsPoint(
                eventName,
                encrypted,
                value
            )
        }
    }

    /** Names the first session's event; made once per install run. */
    val sessionId: String = UUID.randomUUID().toString()

    /** Events waiting to be sent, oldest first. */
    val queue = ConcurrentLinkedQueue<RecordEntry>()

    /** Impression statistics holder (app.model2.StatsHolder) while one is kept. */
    var statsTracker: Any? = null

    /** The queue's copy in EventDatabase, kept across restarts; null while the database cannot be opened. */
    private val store: EventDao?
        get() = runCatching { (EventDatabase.lazyDatabase.value as EventDatabase).dao() }.getOrNull()

    /** Event names the remote settings turned off. */
    var blockedEvents: Set<String> = emptySet()

    fun trackEvent(
        eventName: String,
        placement: Placement = Placement.DEFAULT,
        immediate: Boolean = false,
        parameters: Map<String, Any?>? = null,
        categories: Map<String, Any?>? = null,
        callback: Any? = null
    ) {
        if (eventName.isBlank() || eventName in blockedEvents) return
        val entry = RecordEntry(
            0L,
            eventName,
            placement.name,
            System.currentTimeMillis(),
            JSONObject(parameters ?: emptyMap<String, Any?>()).toString()
        )
        if (categories != null) {
            entry.detail = JSONObject(categories).toString()
        }
        if (callback != null) {
            entry.note = callback.toString()
        }
        queue.offer(entry)
        store?.let { dao -> scope.launch(flushFailure) { dao.insert(entry) } }
        if (immediate) {
            scheduleFlush()
        }
    }

    /** Least time between two sends of the queue, from the remote settings; 0 sends every time. */
    var throttleMillis: Long = 0L
    private var lastFlushMillis: Long = 0L

    /** Reads the event names the remote settings turn off (a JSON array of names). */
    fun loadBlockedEvents() {
        val raw = RemoteConfigManager.getString(StringDecoder.decode(""))
        blockedEvents = try {
            val names = JSONArray(raw)
            (0 until names.length()).map { names.getString(it) }.toSet()
        } catch (e: JSONException) {
            emptySet()
        }
    }

    /** Reads the least time between two sends of the queue from the remote settings. */
    fun loadThrottleConfig() {
        throttleMillis = RemoteConfigManager.getString(StringDecoder.decode("")).toLongOrNull() ?: 0L
    }

    /** Sends the queued events in the background; one that is not taken stays queued. */
    fun scheduleFlush() {
        val now = System.currentTimeMillis()
        if (throttleMillis > 0L && now - lastFlushMillis < throttleMillis) return
        lastFlushMillis = now
        scope.launch(flushFailure) {
            flush()
        }
    }

    /** A send that fails leaves its events queued; the failure is written to the log. */
    private val flushFailure = CoroutineExceptionHandler { _, error ->
        Log.w("EventTracker", "events not sent, " + queue.size + " stay queued", error)
    }

    suspend fun flush(): Int {
        var sent = 0
        while (true) {
            val entry = queue.peek() ?: break
            val response = HttpClient.shared.analyticsPoint(entry.name, entry.location, entry.group)
            if (response.httpCode !in 200..299) break
            queue.remove(entry)
            store?.deleteSent(entry)
            sent++
        }
        return sent
    }

    companion object {
        @JvmField
        val instance = HandlerHolder.handler

        @JvmStatic
        fun getInstance(): EventTracker = instance

        @JvmStatic
        fun track(
            eventName: String,
            placement: Placement,
            parameters: Map<String, Any?>?,
            categories: Map<String, Any?>?,
            callback: Any?
        ) {
            instance.trackEvent(eventName, placement, false, parameters, categories, callback)
        }

        @JvmStatic
        fun logEvent(eventName: String, parameters: Map<String, Any?>?) {
            instance.trackEvent(eventName, Placement.DEFAULT, false, parameters)
        }
    }
}
