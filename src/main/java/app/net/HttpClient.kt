/*
 * Posts string bodies through OkHttp with a single header value. The status, raw body and a JSON
 * code/message pair are mapped into an ApiResponse. analyticsPoint builds a JSON event and passes
 * it to fetch with the report address and key. fetch runs the call on the IO dispatcher and hands
 * the body to parseJson, whose JsonResult fields are copied into the response. Failures never
 * propagate; they come back as an ApiResponse with default codes.
 */
package app.net

import app.core.AppKeys
import app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

// HTTP 客户端
class HttpClient {

    val client = OkHttpClient.Builder().apply {
        // 设置超时
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.SECONDS)
        writeTimeout(15, TimeUnit.SECONDS)
        // With retries off, a failed connection is not attempted again and surfaces straight away
        // as the exception caught in fetch.
        retryOnConnectionFailure(false)
    }.build()

    /**
     * @param url 请求地址
     * @param body 请求体
     * @param pass 请求头的值
     *
     * */
    suspend fun fetch(url: String, body: String, pass: String): ApiResponse {
        // A URL lacking the decoded marker gets a default ApiResponse (httpCode -1, jsonCode -1)
        // without any network call.
        if (!url.contains(StringDecoder.c(""))) return ApiResponse()
        val requestBody = body.toRequestBody()

        val request = Request.Builder()
            .url(url)
            .header(StringDecoder.c(""), pass)
            .post(requestBody)
            .build()

        val call = client.newCall(request)
        try {
            // IO 协程中执行
            val okResponse = withContext(Dispatchers.IO) {
                call.execute()
            }
            val httpCode = okResponse.code
            // The body is read once and reused both as the raw body and as the JSON parse input,
            // because an OkHttp response body can only be consumed once.
            val responseBody = okResponse.body?.string()
            return parseJson(responseBody).run {
                ApiResponse(
                    httpCode = httpCode,
                    body = responseBody,
                    jsonCode = code,
                    jsonMessage = message
                )
            }
        } catch (e: Throwable) {
            // Any failure, such as a 15 s timeout, yields httpCode -1, jsonCode -1 and the
            // exception's message.
            return ApiResponse(jsonMessage = e.message)
        }
    }

    /**
     * Sends one event to the report host: the event name, its (encrypted) data and its value,
     * signed with the report key.
     */
    suspend fun analyticsPoint(eventName: String, data: String, value: String?): ApiResponse {
        val body = JSONObject()
        body.put("event", eventName)
        body.put("data", data)
        // JSONObject.NULL keeps the "value" key in the output as null; putting a Kotlin null would
        // drop the key instead.
        body.put("value", value ?: JSONObject.NULL)
        return fetch(reportAddress(), body.toString(), AppKeys.reportKey)
    }

    companion object {
        /** Where reports go when the app's own report host is not set: a server on this machine. */
        @JvmField
        var localAddress: String = System.getProperty("report.url") ?: "http://127.0.0.1:8765/report"

        @JvmStatic
        fun reportAddress(): String = AppKeys.reportHost.ifBlank { localAddress }

        @JvmField
        val shared: HttpClient = HttpClientHolder.instance

        @JvmStatic
        fun parseJson(bodyStr: String?): JsonResult {
            if (bodyStr == null) return JsonResult()

            return try {
                // 解析 Body (JSONObject)
                val bodyJson = JSONObject(bodyStr)
                // A missing or non-numeric code gives -1, and a missing message gives "". Body
                // text that is not a JSON object lands in the catch and gives JsonResult().
                val code = bodyJson.optInt(StringDecoder.c(""), -1)
                val message = bodyJson.optString(StringDecoder.c(""))
                JsonResult(code, message)
            } catch (e: Exception) {
                JsonResult()
            }
        }
    }
}
