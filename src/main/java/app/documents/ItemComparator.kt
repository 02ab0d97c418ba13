/*
 * Acts as a two-argument function whose job is chosen by kind: kinds 0 through 6 compare two
 * document items through DocumentListModel.compareItems, and any other kind writes the second
 * argument into the target array.
 */
package app.documents

import app.dialog2.SortMode
import app.mime.DocumentItem
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ItemComparator(target: Any?, parameter: Serializable?, kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    @JvmField
    val target: Any? = target
    @JvmField
    val parameter: Serializable? = parameter

    /**
     * Both casts run on every call, so a target that is not a DocumentListModel or a parameter
     * that is not a SortMode throws ClassCastException.
     */
    fun compare(a: DocumentItem?, b: DocumentItem?): Int {
        return DocumentListModel.compareItems(target as DocumentListModel, a, b, parameter as SortMode)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            in 0..6 -> compare(o as DocumentItem?, o1 as DocumentItem?)
            else -> {
                // Collects each coroutine context element into the target array at the next index.
                val element = o1 as CoroutineContext.Element
                (target as Array<CoroutineContext>)[(parameter as Ref.IntRef).element++] = element
                Unit
            }
        }
    }
}
