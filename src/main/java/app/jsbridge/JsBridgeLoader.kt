/*
 * Creates a JavaScript bridge that has evaluated a bundled script and returns it as a Result.
 * createJsBridge finds the script through findScriptPath, configures the bridge with a fixed name
 * and the optional user agent, builds it with the injected provider, attaches errorListener, and
 * then evaluates the file. Errors the bridge reports later reach reportError through that
 * listener.
 */
package app.jsbridge

import android.content.Context
import app.logging.Logger
import app.sdk.version.AdsSdkFileParser
import app.sdk.version.SemanticVersion
import ads4.AdSdkException
import ads4.logger
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig
import de.renmezo.oasisjsbridge.JsBridgeError

class JsBridgeLoader(
    private val jsBridgeProvider: JsBridgeProvider = JsBridgeProviderImpl(),
    private val versionFinder: AdsSdkFileParser = AdsSdkFileParser(),
    private val jsBridgeUserAgent: String? = null
) {
    private val logger: Logger by logger()

    private val errorListener: JsBridge.ErrorListener = object : JsBridge.ErrorListener() {
        override fun onError(error: JsBridgeError) {
            reportError(error)
        }
    }

    suspend fun createJsBridge(context: Context): Result<JsBridge> {
        return try {
            // If no usable script is found, this fails with AdBundleException before any bridge is
            // built.
            val path = findScriptPath(context) ?: return Result.failure(AdSdkException.AdBundleException())
            val config = JsBridgeConfig.standardConfig("OMNIPLAYER-ANDROID-AD-SDK")
            config.xhrConfig.userAgent = jsBridgeUserAgent
            val bridge = jsBridgeProvider.create(config, context)
            // The listener is registered before evaluateLocalFile, so it is already in place while
            // the script is evaluated.
            bridge.registerErrorListener(errorListener)
            bridge.evaluateLocalFile(
                context,
                path,
                false
            )
            Result.success(bridge)
        } catch (e: Throwable) {
            // Any Throwable from lookup, creation or evaluation is logged at info level when a
            // sink is active, then wrapped in JsBridgeException.
            logger.activeSink()?.logInfo(null) { "Cannot create JSBridge: $e"  }
            Result.failure(AdSdkException.JsBridgeException(e))
        }
    }

    // First bundled script under "js/" whose file name yields a non-zero version.
    private fun findScriptPath(context: Context): String? {
        // A null listing, an empty listing, or no file with a non-zero version all yield null
        // here.
        val files = context.assets.list("js") ?: return null
        return files.firstOrNull { versionFinder.parseFileVersion(it) != SemanticVersion.zero }
            ?.let { "js/$it" }
    }

    private fun reportError(error: JsBridgeError) {
        // The five listed kinds are logged at info level; any other kind is logged as an error.
        when (error) {
            is JsBridgeError.StartError,
            is JsBridgeError.JsFileEvaluationError,
            is JsBridgeError.JsToNativeRegistrationError,
            is JsBridgeError.JsToNativeFunctionRegistrationError,
            is JsBridgeError.BeldaToFunctionRegistrationError -> logger.activeSink()?.logInfo(null) { "jsbridge error: ${error.cause}" }

            else -> logger.activeSink()?.logError(null) { "jsbridge error: ${error.cause}" }
        }
    }

    companion object
}
