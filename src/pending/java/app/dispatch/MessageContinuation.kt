package app.dispatch

/**
 * Handles a message sent to the store: a read loads the data when nothing is
 * loaded yet or when the failed state it saw is still current; an update is
 * passed on to the store.
 */
class MessageContinuation(
    val store: FileDataStore,
) : suspend (Message) -> Unit {

    override suspend fun invoke(message: Message) {
        if (message is ReadMessage) {
            when (val state = store.state.value) {
                is DataValue -> Unit
                is ErrorState -> if (state === message.lastState) {
                    store.read()
                }
                UnsetState -> store.read()
                is ClosedState -> error("Can't read in final state.")
            }
        } else if (message is WriteMessage) {
            store.writeData(message)
        }
    }
}
