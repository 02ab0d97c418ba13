package app.notice

/** What runs when a notice is handled. */
fun interface NoticeHandler {
    fun handle()
}
