package app.codes

/** Why an ad was not loaded or not shown; the code goes to the callbacks and the events. */
enum class ErrorCode(val code: Int) {
    NO_HOST(1001),
    DISABLED(1002),
    NOT_ALLOWED(1003),
    TOO_FREQUENT(1004),
    NO_CONFIG(1005),
    ALL_FAILED(1006),
    INVALID_SCREEN_ID(2001),
    AD_NOT_FOUND(2002),
    AD_SHOWING(2003),
    NOT_READY(2004),
    WRONG_CONTAINER(2005),
    NO_VIEW(2006),
    FREQUENCY_CAPPED(3001),
    UNSUPPORTED_TYPE(3002),
    UNSUPPORTED_NETWORK(3003);

    companion object {
        // The network loaders' names for two of the codes above.
        @JvmField val INVALID_CONTEXT = WRONG_CONTAINER
        @JvmField val INVALID_REQUEST = UNSUPPORTED_TYPE
    }
}
