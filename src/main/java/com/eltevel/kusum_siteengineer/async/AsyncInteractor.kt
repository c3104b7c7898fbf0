package com.eltevel.kusum_siteengineer.async

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.eltevel.kusum_siteengineer.AppController
import com.eltevel.kusum_siteengineer.utils.LTU
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Sends the presenters' requests through AppController's Volley queue. A 2xx answer reaches
 * onRequestCompletion with its body; any other answer reaches onRequestCompletionError with the
 * server's JSON body, and a request that got no answer with {"result":{"status":"failed",
 * "msg":reason}}, so the callers can parse every error as ErrorModel. Volley calls back on the
 * main thread. Entries with a null value are left out of the request.
 */
class AsyncInteractor {

    internal var TAG = "AsyncInteractor"

    /**
     * params go as an application/x-www-form-urlencoded body.
     */
    fun validateCredentialsAsync(
        listener: OnRequestListener, method: Int, pid: Int, url: String,
        params: Map<String, String?>
    ) {
        val body = params.filterValues { it != null }.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        send(listener, method, pid, url, "application/x-www-form-urlencoded; charset=UTF-8") {
            body.toByteArray(Charsets.UTF_8)
        }
    }

    /**
     * A multipart/form-data body: params as text parts, files as file parts read from the local
     * paths given. A null, empty or missing path is left out.
     */
    fun validateCredentialsMultipartAsync(
        listener: OnRequestListener, method: Int, pid: Int, url: String,
        params: Map<String, String?>?, files: Map<String, String?>
    ) {
        val boundary = "----KusumBoundary" + System.currentTimeMillis()
        send(listener, method, pid, url, "multipart/form-data; boundary=$boundary") {
            val out = ByteArrayOutputStream()
            fun write(text: String) = out.write(text.toByteArray(Charsets.UTF_8))
            params?.forEach { (key, value) ->
                if (value != null) {
                    write("--$boundary\r\nContent-Disposition: form-data; name=\"$key\"\r\n\r\n$value\r\n")
                }
            }
            files.forEach { (key, path) ->
                val file = if (path.isNullOrEmpty()) null else File(path)
                if (file != null && file.isFile) {
                    val type = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
                    write("--$boundary\r\nContent-Disposition: form-data; name=\"$key\"; filename=\"${file.name}\"\r\n")
                    write("Content-Type: $type\r\n\r\n")
                    out.write(file.readBytes())
                    write("\r\n")
                }
            }
            write("--$boundary--\r\n")
            out.toByteArray()
        }
    }

    private fun send(
        listener: OnRequestListener, method: Int, pid: Int, url: String,
        contentType: String, body: () -> ByteArray
    ) {
        LTU.LE(TAG, "pid $pid $url")
        val request = object : Request<String>(method, url, Response.ErrorListener { error ->
            listener.onRequestCompletionError(pid, errorBody(error))
        }) {
            override fun getBodyContentType() = contentType

            override fun getBody() = body()

            override fun parseNetworkResponse(response: NetworkResponse): Response<String> =
                Response.success(text(response), HttpHeaderParser.parseCacheHeaders(response))

            override fun deliverResponse(response: String) =
                listener.onRequestCompletion(pid, response)
        }
        AppController.instance!!.addToRequestQueue(request)
    }

    private fun text(response: NetworkResponse) =
        String(response.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")))

    private fun errorBody(error: VolleyError): String {
        val response = error.networkResponse
        val body = if (response == null) "" else text(response)
        if (body.isNotBlank()) return body
        val reason = if (response != null) "HTTP " + response.statusCode
        else error.message ?: error.javaClass.simpleName
        LTU.LE(TAG, "no answer: $reason")
        return JSONObject().put("result", JSONObject().put("status", "failed").put("msg", reason)).toString()
    }
}
