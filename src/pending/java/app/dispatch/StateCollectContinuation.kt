package app.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the store's data flow: asks for a read when no data is loaded yet,
 * then collects the state flow filtered by [UpdateBlock].
 */
class StateCollectContinuation(
    val store: FileDataStore,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val capturedState = store.state.value
        // trySend does not suspend. The captured state goes along so the handler can tell whether
        // a failed state is still current.
        if (capturedState !is DataValue) store.messages.trySend(ReadMessage(capturedState))
        ProducerFlow(ce.b0_2(store.state, UpdateBlock(capturedState, null), 1)).collect(collector)
    }
}
