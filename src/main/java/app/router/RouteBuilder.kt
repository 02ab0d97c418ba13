package app.router

object RouteBuilder {
    /** Adds one screen's route events to [router] and hands [next] on to the next call. */
    @JvmStatic
    fun chain(next: String, router: ScreenRouter, screenId: String, appEvent: String, successEvent: String, failEvent: String): String {
        router.addRoute(screenId, appEvent, successEvent, failEvent)
        return next
    }
}
