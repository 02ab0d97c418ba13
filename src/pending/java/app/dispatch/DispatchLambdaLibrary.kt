// The cases of app.dispatch.DispatchLambda that are copies of libraries' own code (DataStore's
// file release, the Kotlin type printer, kotlinx.serialization's descriptors): they use the
// libraries' internals and can't be compiled against the real libraries, so they stay out of the
// build (README).
package app.dispatch

import androidx.datastore.core.Final
import androidx.datastore.core.SingleProcessDataStore
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer

private fun libraryCases(target: Any?, caseId: Int, p1: Any?): Any? {
        when (caseId) {
            0 -> { onError(p1 as Throwable?) }
            19 -> {
                val type = p1 as KTypeProjection
                val variance = type.variance ?: return "*"
                val typeName = (type.type as? TypeReference)?.asString(true) ?: type.type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> typeName
                    KVariance.IN -> "in $typeName"
                    KVariance.OUT -> "out $typeName"
                }
            }
            24 -> { buildDescriptor(p1 as ClassSerialDescriptorBuilder) }
            25 -> { buildDescriptor(p1 as ClassSerialDescriptorBuilder) }
            26 -> {
                return describeEntry((p1 as Number).toInt())
            }
            27 -> { buildDescriptor(p1 as ClassSerialDescriptorBuilder) }
            28 -> {
                return describeEntry((p1 as Number).toInt())
            }
            else -> { buildDescriptor(p1 as ClassSerialDescriptorBuilder) }
            0 -> {
                val store = target as SingleProcessDataStore<Any?>
                if (it != null) {
                    store.downstreamFlow.value = Final(it)
                }
                synchronized(SingleProcessDataStore.activeFilesLock) {
                    SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }
    fun describeEntry(index: Int): String {
        return when (caseId) {
            26 -> (target as SerialDescriptorImpl).run { "${elementNames[index]}: ${elementDescriptors[index].serialName}" }
            else -> (target as PluginGeneratedSerialDescriptor).run { "${names[index]}: ${getElementDescriptor(index).serialName}" }
        }
    }

    fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        when (caseId) {
            24 -> {
                builder.annotations = (target as ContextualSerializer<*>).fallbackSerializer?.descriptor?.annotations.orEmpty()
}
            25 -> {
                val serializer = target as PolymorphicSerializer<*>
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                    ),
                )
                builder.annotations = serializer._annotations
            }
            27 -> {
                builder.annotations = (target as ObjectSerializer<*>)._annotations
            }
            else -> {
                val serializer = target as TripleSerializer<*, *, *>
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
            }
        }
    }
}
