package app.consent

/** How the consent step ended. */
enum class ConsentResult {
    NOT_REQUIRED,
    OBTAINED,
    DISMISSED,
    ERROR,
}
