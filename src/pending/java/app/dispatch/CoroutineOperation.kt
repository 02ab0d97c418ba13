/*
 * Selects one of several two-argument operations by opcode, and the companion keeps one shared
 * instance per opcode from 0 to 15. invoke casts both arguments for the chosen opcode and either
 * answers directly or delegates to compare (opcodes 3 to 5), combineContext (7 and 8) or
 * createType (14 and 15). Each helper switches on the opcode again. Instances hold no state
 * besides the opcode, so the shared ones can be reused freely.
 */
package app.dispatch

import app.mime.DocumentItem
import java.util.concurrent.CancellationException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Two-argument operation whose behaviour is chosen by [opcode]: the store's
 * handler for undelivered messages, comparators, and folds over coroutine
 * contexts and serializer lookups.
 */
class CoroutineOperation(
    val opcode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(element: Any?, acc: Any?): Any? = when (opcode) {
        // (message, cause): fails a pending update that could not be delivered
        0 -> {
            // Any message other than a write is ignored, and the result is Unit.
            if (element is WriteMessage) {
                // When no cause is given, a CancellationException is used, so whoever awaits the
                // write's ack always sees a failure.
                val cause = (acc as Throwable?)
                    ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                element.ack.completeExceptionally(cause)
            }
            Unit
        }
        1 -> Unit
        // compareValues orders null before any Int.
        2 -> compareValues(element as Int?, acc as Int?)
        3 -> compare(element as DocumentItem, acc as DocumentItem)
        4 -> compare(element as DocumentItem, acc as DocumentItem)
        5 -> compare(element as DocumentItem, acc as DocumentItem)
        // (joined text, context element) -> comma separated text
        6 -> {
            val joined = element as String
            val item = acc as CoroutineContext.Element
            // Starting from an empty string, element A gives "A", and then B gives "A, B".
            if (joined.isEmpty()) item.toString() else "$joined, $item"
        }
        // (context, element) -> merged context
        7, 8 -> combineContext(
            acc as CoroutineContext.Element,
            element as CoroutineContext,
        )
        // The second argument is ignored here and in opcodes 10, 11 and 13.
        9 -> element as Boolean
        // Adds one to the first argument, so 2 gives 3.
        10 -> (element as Number).toInt() + 1
        // Returns the first argument, as opcode 13 also does.
        11 -> element
        12 -> {
            com.mbridge.msdk.activity.a_2.w(element)
            null
        }
        13 -> element
        14 -> createType(element as ng.c_2<Any>, acc as List<*>)
        else -> createType(element as ng.c_2<Any>, acc as List<*>)
    }

    /**
     * Opcode 7 adds the element after removing any element with the same key, then moves the
     * interceptor to the end. For acc = Job + Dispatcher and element = Name, left is Job, so the
     * result is Job + Name + Dispatcher. Opcode 8 uses plain plus.
     */
    fun combineContext(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext = when (opcode) {
        7 -> {
            // Replaces any element with the same key and keeps the interceptor outermost
            val removed = acc.minusKey(element.key)
            // If acc held only the element being replaced, the result is the new element alone.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    removed + element
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) element + interceptor else left + element + interceptor
                }
            }
        }
        else -> acc + element
    }

    // Looks up a serializer for the class with the given type arguments; opcode 15 makes it nullable
    fun createType(clazz: ng.c_2<Any>, types: List<*>): Any? = when (opcode) {
        14 -> {
            val serializers = m9.k_2.e0(gh.b_2.a, types, true)!!
            m9.k_2.U(clazz, serializers, ah.i_2(types, 0))
        }
        else -> {
            val serializers = m9.k_2.e0(gh.b_2.a, types, true)!!
            val serializer = m9.k_2.U(clazz, serializers, ah.i_2(types, 1))
            if (serializer != null) ge.r_2.A(serializer) else null
        }
    }

    // Descending by page count
    fun compare(o1: DocumentItem, o2: DocumentItem): Int = when (opcode) {
        // All three opcodes compare the same way. With o1 at 3 pages and o2 at 10, 10.compareTo(3)
        // is positive, so o2 sorts first.
        3 -> o2.pageCount.compareTo(o1.pageCount)
        4 -> o2.pageCount.compareTo(o1.pageCount)
        else -> o2.pageCount.compareTo(o1.pageCount)
    }

    companion object {
        val MESSAGE_HANDLER = CoroutineOperation(0)
        val CLOSE_HANDLER = CoroutineOperation(1)
        val INT_COMPARATOR = CoroutineOperation(2)
        val FILE_COMPARATOR = CoroutineOperation(3)
        val PAGE_COMPARATOR = CoroutineOperation(4)
        val SIZE_COMPARATOR = CoroutineOperation(5)
        val NAME_JOINER = CoroutineOperation(6)
        val CONTEXT_COMBINER = CoroutineOperation(7)
        val CONTEXT_FOLDER = CoroutineOperation(8)
        val BOOLEAN_FIRST = CoroutineOperation(9)
        val COUNTER = CoroutineOperation(10)
        val SECOND_ARGUMENT = CoroutineOperation(11)
        val NULL_RESULT = CoroutineOperation(12)
        val PASS_THROUGH = CoroutineOperation(13)
        val TYPE_CONVERTER = CoroutineOperation(14)
        val DEFAULT_TYPE_CONVERTER = CoroutineOperation(15)
    }
}
