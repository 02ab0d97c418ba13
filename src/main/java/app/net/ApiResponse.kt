/*
 * Holds an HTTP status, the raw body, and a JSON code and message parsed from that body.
 */
package app.net

data class ApiResponse(
    val httpCode: Int = -1,
    val body: String? = null,
    // ---- 解析后的业务字段 ----
    val jsonCode: Int = -1,
    val jsonMessage: String? = null
)
