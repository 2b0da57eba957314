/*
 * Provides two suspending extensions on JavascriptInterpreter: one starts the JavaScript engine
 * and one runs an HTTP request on behalf of script code. start builds a JNI context, evaluates
 * helper scripts, registers a native bridge object and defines timer globals that forward to it,
 * then passes control to startOnMainThread. xhrSendHelper sends a request with OkHttp, encodes the
 * status and headers as a JSON-style string, and hands the results to the script through
 * jniXhrSendCallback. Failures in either path are recorded or reported to error listeners, not
 * thrown.
 */
package com.velririx.jsbridge

import android.os.Build
import com.jaredrummler.android.device.DeviceName
import java.net.SocketTimeoutException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun JavascriptInterpreter.start(useDebugger: Boolean, error: Ref.ObjectRef<JavascriptInterpreterError?>, cb: (jsContext: Any?) -> Unit) {
    try {
        val ctx = createJniJsContext(useDebugger)

        evaluateLocalFileAssetHelper(ctx, "js/promise.js")
        evaluateLocalFileAssetHelper(ctx, "js/customStringify.js")
        evaluateLocalFileAssetHelper(ctx, "js/image.js")

        internalJsToNativeApi = JavascriptValue(this, "__JavascriptInterpreterInternalApi")

        registerJsToNativeInterfaceHelper(ctx, internalJsToNativeApi, JavascriptInterpreter.JsToNativeInternalApiInterface::class.java, jsToNativeInternalApi)

        evaluateStringHelper(ctx, """
                    global["setTimeout"] = function(cb, msecs) { return ${internalJsToNativeApi}.setTimeout(cb, msecs); };
                    global["setInterval"] = function(cb, msecs) { return ${internalJsToNativeApi}.setInterval(cb, msecs); };
                    global["clearTimeout"] = function(id) { ${internalJsToNativeApi}.clearTimeout(id); };
                    global["clearInterval"] = function(id) { ${internalJsToNativeApi}.clearInterval(id); };
                """.trimIndent())
    } catch (e: Throwable) {
        error.element = JavascriptInterpreterError.StartError(e)
    }

    withContext(mainDispatcher) {
        startOnMainThread(useDebugger, error, cb)
    }
}

private suspend fun JavascriptInterpreter.xhrSendHelper(httpMethod: String,
                                               headerKeys: Array<String>,
                                               headerValues: Array<String>,
                                               data: String?,
                                               url: String,
                                               id: String) {
    // Only one path fills these: success sets the first two, a catch sets the third. Nulls reach
    // the callback as empty strings.
    var infoString: String? = null
    var responseText: String? = null
    var errorString: String? = null

    try {
        // A method such as "PATCH" throws here, so the script receives "Unsupported http method:
        // PATCH" as its error string.
        when (httpMethod.lowercase(Locale.getDefault())) {
            "delete", "get", "put", "post" -> {}
            else -> throw Throwable("Unsupported http method: ${httpMethod}")
        }

        val userAgent = withContext(Dispatchers.Default) {
            val appInfo = DeviceName.a(context)
            "${appInfo.a} ${appInfo.d} Android ${Build.VERSION.RELEASE} ${deviceType.id}"
        }

        Timber.b("User agent is $userAgent")

        val headersBuilder = okhttp3.Headers.Builder().add("User-Agent", userAgent)

        // Keys and values are paired by index.
        for (i: Int in headerKeys.indices) {
            headersBuilder.add(headerKeys[i], headerValues[i])
        }

        val headers = headersBuilder.build()
        // OkHttp header lookup ignores case. A missing header gives "", which MediaType.parse
        // cannot read.
        val contentType = headers["content-type"] ?: ""
        val needsBody = httpMethod.lowercase(Locale.getDefault()).let { it == "post" || it == "put" }
        // POST and PUT get an empty body when data is null, because OkHttp rejects those methods
        // without a body.
        val body = if (data != null) okhttp3.RequestBody.create(okhttp3.MediaType.parse(contentType), data) else if (needsBody) okhttp3.RequestBody.create(okhttp3.MediaType.parse(contentType), "") else null
        val parsedUrl = okhttp3.HttpUrl.parse(url) ?: throw Throwable("Cannot parse URL: $url")

        val request = okhttp3.Request.Builder()
                .url(parsedUrl)
                .headers(headers)
                .method(httpMethod, body)
                .build()

        val response = okHttpClient.newCall( request ).execute()
                
        // Flattens the multimap, so a header with two values produces two entries with the same
        // key.
        val headerPairs = response.headers().toMultimap().flatMap { entry ->
            entry.value.map { entry.key to it }
        }

        // Only double quotes are escaped: the header Etag: "x" becomes {"Etag":"\"x\""}.
        val headerString = headerPairs.joinToString(",", "{", "}") { entry ->
            "\"${entry.first}\":\"${entry.second.replace("\"", "\\\"")}\""
        }

        infoString = "{\"statusCode\": \"${response.code()}\", \"statusText\": \"${response.message()}\", \"responseHeaders\": ${headerString}}"

        responseText = response.body()?.string()

        Timber.b("Successfully fetched XHR response (query: $url)")
    } catch (e: SocketTimeoutException) {
        notifyErrorListeners(JavascriptInterpreterError.XhrError("$httpMethod $url", e))

        errorString = "timeout"
    } catch (e: Throwable) {
        val err = JavascriptInterpreterError.XhrError("$httpMethod $url", e)

        notifyErrorListeners(err)

        errorString = e.message ?: "unknown XHR error"
    }

    withDuktapeContext {ctx ->
        try {
            // Running the callback before processPromiseQueue lets promise continuations queued by
            // the callback run in the same step.
            jniXhrSendCallback(ctx, id, infoString ?: "", responseText ?: "", errorString ?: "")
            processPromiseQueue(ctx)
        } catch (e: Throwable) {
            notifyErrorListeners(JavascriptInterpreterError.JsCallbackError(Throwable("Error while calling XHR JS callback", e)))
        }
    }
}
