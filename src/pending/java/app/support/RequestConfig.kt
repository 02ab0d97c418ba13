/*
 * Keeps a request's label, body, headers and params; the other constructor arguments are accepted
 * but not stored.
 */
package app.support

import java.util.ArrayList

class RequestConfig(
    val label: String?,
    method: HttpMethod,
    type: RequestType,
    url: String?,
    headers: ArrayList<*>?,
    params: ArrayList<*>?,
    encoding: String?,
    tag: String?,
    val body: String?,
) {
    public val headers: List<*>? = headers
    public val params: List<*>? = params
}
