/*
 * In the property role, get and set use the framework accessors when SDK_INT is at least previous;
 * otherwise they keep the value in the view tag keyed by remaining, typed by the Class in
 * metadata. In the iterator role, remaining is the next map slot, previous is the last slot
 * returned or -1, and expectedModCount guards against outside changes. Each role casts metadata to
 * its own type, so a method of the other role throws ClassCastException.
 */
package app.tags

import android.os.Build
import android.view.View
import maps.ObjectMap
import java.io.Serializable
import java.util.ConcurrentModificationException

/**
 * Serves two roles: a tag-backed view property (first constructor) and an
 * iterator over an [ObjectMap] (second constructor). The fields are shared.
 */
abstract class ViewTagIterator {
    @JvmField
    var remaining = 0
    @JvmField
    val metadata: Serializable
    @JvmField
    var expectedModCount = 0
    @JvmField
    var previous = 0

    constructor(tagKey: Int, type: Class<*>, contentChangeType: Int, minimumSdk: Int) {
        remaining = tagKey
        metadata = type
        expectedModCount = contentChangeType
        previous = minimumSdk
    }

    constructor(metadata: ObjectMap<*>) {
        this.metadata = metadata
        remaining = 0
        previous = -1
        expectedModCount = metadata.modCount
        skipRemoved()
    }

    fun checkForModification() {
        if ((metadata as ObjectMap<*>).modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    fun get(view: View): Any? {
        // On new enough platforms the value is read from the framework instead of the tag
        if (Build.VERSION.SDK_INT >= previous) {
            return readFrameworkValue(view)
        }
        val tag = view.getTag(remaining)
        // A tag of another type reads as null, the same as no tag.
        return if ((metadata as Class<*>).isInstance(tag)) tag else null
    }

    fun skipRemoved() {
        val map = metadata as ObjectMap<*>
        // Negative entries in the map's metadata mark removed slots. The loop stops at size, so an
        // empty map leaves remaining at 0 and hasNext false.
        while (remaining < map.size && map.metadata[remaining] < 0) {
            remaining++
        }
    }

    fun set(view: View, value: Any?) {
        if (Build.VERSION.SDK_INT >= previous) {
            writeFrameworkValue(view, value)
        } else if (shouldUpdate(get(view), value)) {
            val delegate = ViewAccessibility.getDelegate(view)
            // Reuses the compat held by an existing adapter, wraps any other delegate, and
            // installs a fresh DelegateCompat when the view has none.
            val compat = when {
                delegate == null -> null
                delegate is DelegateAdapter -> delegate.compat
                else -> DelegateCompat(delegate)
            }
            ViewAccessibility.setDelegate(view, compat ?: DelegateCompat())
            view.setTag(remaining, value)
            // In this role, expectedModCount holds the content-change type passed to the
            // constructor.
            ViewAccessibility.notifyStateChanged(expectedModCount, view)
        }
    }

    operator fun hasNext(): Boolean = remaining < (metadata as ObjectMap<*>).size

    fun remove() {
        checkForModification()
        // previous is -1 after construction and after each remove, so removing twice in a row
        // throws.
        check(previous != -1) { "Call next() before removing element from the iterator." }
        val map = metadata as ObjectMap<*>
        map.makeMutable()
        map.removeAt(previous)
        previous = -1
        // Resyncs with the map so the iterator's own removal does not trip checkForModification.
        expectedModCount = map.modCount
    }

    abstract fun readFrameworkValue(view: View): Any?

    abstract fun writeFrameworkValue(view: View, value: Any?)

    abstract fun shouldUpdate(oldValue: Any?, newValue: Any?): Boolean

    companion object {
        /** Compares two nullable booleans, treating null as false. */
        @JvmStatic
        fun booleanEquals(first: Boolean?, second: Boolean?): Boolean =
            (first == true) == (second == true)
    }
}
