package app.loader3

import app.delegate.PropertyDelegate
import app.strings.StringDecoder
import kotlin.jvm.internal.m_2
import kotlin.reflect.KProperty

object CacheProperties {

    val delegate = PropertyDelegate()
    val instance = CachePropertiesHolder.instance
    val properties = arrayOf<KProperty<*>>(
        m_2(CacheProperties::class.java, StringDecoder.decode(""), StringDecoder.decode(""))
    )

}
