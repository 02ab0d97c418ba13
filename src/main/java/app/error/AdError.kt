package app.error

import app.codes.ErrorCode

/** An ad that could not be loaded or shown, with the reason's code. */
open class AdError(val code: Int, message: String?) : Exception(message) {
    constructor(reason: ErrorCode) : this(reason.code, reason.name)
}

/** The network could not be reached or answered with a network error. */
class NetworkException(code: Int, message: String?) : AdError(code, message)

/** The network's server refused the request; [detailCode] is the server's own code. */
class ServerException(code: Int, message: String?, val detailCode: Int) : AdError(code, message)

/** A day cap is reached; [mask] has one bit per cap that was hit. */
class FrequencyCapException(code: Int, message: String?, val mask: Int) : AdError(code, message)

/** The unit's ad type or network has no loader. */
class UnsupportedRequestException(reason: ErrorCode) : AdError(reason)
