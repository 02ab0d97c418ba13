package app.state

/** Where the storage permission stands: granted, still to ask, or skipped by the user. */
enum class PermissionState {
    GRANTED,
    PENDING,
    SKIPPED
}
