package app.net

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
        retryOnConnectionFailure(false)
    }.build()

    /**
     * @param url 请求地址
     * @param body 请求体
     * @param pass 请求头的值
     *
     * */
    suspend fun fetch(url: String, body: String, pass: String): ApiResponse {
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
            return ApiResponse(jsonMessage = e.message)
        }
    }

    companion object {
        @JvmField
        val shared: HttpClient = HttpClientHolder.instance

        @JvmStatic
        fun parseJson(bodyStr: String?): JsonResult {
            if (bodyStr == null) return JsonResult()

            return try {
                // 解析 Body (JSONObject)
                val bodyJson = JSONObject(bodyStr)
                val code = bodyJson.optInt(StringDecoder.c(""), -1)
                val message = bodyJson.optString(StringDecoder.c(""))
                JsonResult(code, message)
            } catch (e: Exception) {
                JsonResult()
            }
        }
    }
}
