package app.dispatch

/** What a data store holds: nothing read yet, its data, a failed read, or closed for good. */
sealed class StoreState

object UnsetState : StoreState()

class DataValue(val value: Any?) : StoreState()

class ErrorState(val error: Throwable) : StoreState()

class ClosedState(val error: Throwable) : StoreState()
