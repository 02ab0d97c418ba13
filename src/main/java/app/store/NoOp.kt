package app.store

/** The callback a chooser keeps until its caller sets one: it ignores the value. */
object NoOp : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
