package app.lambda

/** Runs [action] once however many times it is invoked (an ad may report both closed and failed). */
class ActionWrapper(private val action: () -> Unit, val kind: Int) : () -> Unit {
    private var done = false

    override fun invoke() {
        if (done) return
        done = true
        action()
    }
}
