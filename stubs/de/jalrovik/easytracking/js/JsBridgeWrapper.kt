// Stand-in for the tracking engine's JavaScript bridge (the easytracker JS bundle run in an embedded JS
// engine): the engine is not rebuilt. The bridge of this build holds no engine, so initialize fails with
// a start error, and the tracking client takes its own error path (it keeps events queued and reports
// the error). Only the members the client calls are here.
package de.jalrovik.easytracking.js

import android.app.Application
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeError
import de.renmezo.oasisjsbridge.JsonObjectWrapper

/** The engine's functions that native code calls once the bridge is up. */
interface JsApi {
    fun enableWithVendorList(
        vendors: JsonObjectWrapper,
        advertisingTracking: Any?,
        tcfString: String?,
        purposesConsent: JsonObjectWrapper,
    )

    fun setContext(context: JsonObjectWrapper)

    fun trackEvent(name: String, payload: JsonObjectWrapper)

    fun trackMedia(name: String, payload: JsonObjectWrapper)

    fun trackPage(payload: JsonObjectWrapper)
}

/** The native functions the engine calls. */
interface JsToNativeApi {
    fun emit(eventName: String, payload: JsonObjectWrapper?)

    fun processCommands(commands: JsonObjectWrapper)
}

/** One bridge to the engine. */
interface JsBridgeWrapper {
    fun registerErrorListener(listener: JsBridge.ErrorListener)

    suspend fun initialize(nativeApi: JsToNativeApi): JsApi

    fun release()
}

fun interface JsBridgeWrapperFactory {
    fun createWrapper(): JsBridgeWrapper
}

/** Makes bridges that cannot start: this build has no JS engine to run the bootstrap file in. */
class DefaultJsBridgeWrapperFactory(
    private val application: Application,
    private val bootstrapFileName: String,
    private val url: String,
    private val jsBridge: JsBridge?,
) : JsBridgeWrapperFactory {
    override fun createWrapper(): JsBridgeWrapper = object : JsBridgeWrapper {
        // The bridge never starts, so it has no errors of its own to tell.
        override fun registerErrorListener(listener: JsBridge.ErrorListener) {}

        override suspend fun initialize(nativeApi: JsToNativeApi): JsApi = throw JsBridgeError.StartError(
            IllegalStateException("No JavaScript engine in this build: cannot run $bootstrapFileName from $url"),
        )

        // Nothing was started, so there is nothing to release.
        override fun release() {}
    }
}
