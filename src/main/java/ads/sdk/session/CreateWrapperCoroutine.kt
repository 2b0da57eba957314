/*
 * Builds the script-side ad wrapper for a session on a JS bridge. It takes the session's
 * listeners, registers them with the bridge, then evaluates a wrapper script built from that
 * registered value and the options. On success it only logs. On failure it logs a warning and
 * resumes the continuation with a wrapped failure.
 */
package ads.sdk.session

import ads4.AdSdkException
import app.ads.bridge.AdsSdkScriptBuilder
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsValue
import kotlinx.coroutines.CancellableContinuation
import beldato.JsAdsSDKNativeWrapperOptions
import kotlin.coroutines.resume

internal suspend fun createWrapperCoroutine(
    bridge: JsBridge,
    session: AdSdkSession,
    options: JsAdsSDKNativeWrapperOptions,
    continuation: CancellableContinuation<Result<Unit>>,
) {
    val receiver = getListeners(session)

    // Registration must come first because the wrapper script is built from the value it returns.
    val registeredReceiver = bridge.registerJsToNativeInterface<AdSdkSession.AdSdkEventReceiver>(receiver)

    runCatching {
        val adsSdkNativeWrapperJSValue = JsValue(
            bridge,
            AdsSdkScriptBuilder.buildWrapperScript(
                listenerJsValue = registeredReceiver,
                options = options
            )
        ).evaluate<JsValue>()

        adsSdkNativeWrapperJSValue
    }.also { result: Result<JsValue> ->
        result.onSuccess {
            getLoggerOf(session)
                .logger
                ?.logInfo(null, CreatedWrapperLog())
        }
        // Any exception from building or evaluating the script ends here, not at the caller.
        result.exceptionOrNull()?.let { exception ->
            getLoggerOf(session)
                .logger
                ?.logWarning(null, WrapperExceptionLog(exception))
            continuation.resume(Result.failure(AdSdkException.WrapperException(exception)))
        }
    }
}
