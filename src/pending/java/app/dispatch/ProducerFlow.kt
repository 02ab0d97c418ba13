package app.dispatch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Flow over either an upstream flow of store states, unwrapped by
 * [FlowCollectorAdapter], or a block that emits through a safe collector.
 */
class ProducerFlow private constructor(
    val kind: Int,
    val target: Any,
) : Flow<Any?> {

    constructor(upstream: ce.b0_2) : this(0, upstream)

    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(1, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Wraps the collector so it receives plain values rather than store states.
            0 -> (target as Flow<Any?>).collect(FlowCollectorAdapter(collector, 0))
            else -> {
                val safeCollector = vg.f_2(collector, coroutineContext)
                try {
                    (target as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    // In finally, so the release also happens when the block throws or is
                    // cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
