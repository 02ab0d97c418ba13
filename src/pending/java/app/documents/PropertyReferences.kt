/*
 * Keeps one static array holding a single property reference built from this class and two decoded
 * strings, so index 0 is its only valid entry.
 */
package app.documents

import app.holder.PropertyHolder
import app.strings.StringDecoder
import kotlin.reflect.KProperty

class PropertyReferences : PropertyHolder {
    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf<KProperty<*>>(
            kotlin.jvm.internal.m_2(
                PropertyReferences::class.java,
                StringDecoder.decode("va/iwqW3zrLgvso="),
                StringDecoder.decode("jcSSfqA="),
            )
        )
    }
}
