package entry

/** Where a launch of the splash came from, as the launch code extra carries it. */
enum class LaunchCodes(val code: Int) {
    DEFAULT(0),
    NOTIFICATION(1),
    WIDGET(2),
}
