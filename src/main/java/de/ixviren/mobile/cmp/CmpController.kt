/*
 * Owns at most one CMP WebView, created on request, and exposes the bridge's consent state as a
 * flow. initializeWebView builds the WebView only when ENABLE_CMP is on and none exists yet; it
 * attaches the bridge and loads the configured URL. destroyWebView detaches and destroys the
 * WebView so that a later call can build a new one. Any exception during creation is reported as a
 * non-fatal error instead of being thrown.
 */
package de.ixviren.mobile.cmp

import android.webkit.WebView
import app.cmp.CmpBridge
import app.cmp.CmpDialogPresenter
import app.cmp.CmpWebViewConfigurator
import app.cmp.ConsentSynchronizer
import app.cmp.WebViewFactory
import app.cmp.cmpLogger
import featureconfig.FeatureFlags
import featureflag.FeatureFlag
import kotlinx.coroutines.flow.Flow
import app.nonfatal.ErrorReportRegistry

class CmpController internal constructor(
    private val cmpWebViewBuilder: WebViewFactory,
    internal val cmpCallbacks: CmpBridge,
    private val featureFlags: FeatureFlags,
    private val url: String,
    private val dialogInteractor: CmpDialogPresenter,
    private val cmpTrackersDispatcher: ConsentSynchronizer
) {
    private val logger by cmpLogger()
    /**
     * Read from the bridge once, at construction. consentEvents returns this same object.
     */
    val state = cmpCallbacks.state

    private var webView: WebView? = null

    fun initializeWebView(): Boolean {
        val isEnabled = featureFlags.isEnabled(FeatureFlag.ENABLE_CMP)
        val isInitialized = webView != null
        if (!isInitialized && isEnabled) {
            // runCatching also catches exceptions from attachBridge and loadUrl, and all of them
            // are reported with the same message. In every such case the assignment is skipped and
            // webView stays null.
            runCatching {
                webView = cmpWebViewBuilder
                    .createWebView()
                    .let { CmpWebViewConfigurator.attachBridge(it, cmpCallbacks) }
                    .let { webView ->
                        logger.warning()?.log(null) { "Loading a url[$url] inside CMP WebView." }
                        webView.loadUrl(url)
                        webView
                    }
            }.onFailure {
                ErrorReportRegistry.report(
                    CmpWebViewException(
                        message = "A WebView package was not found on the device -> CMP disabled.",
                        cause = it
                    )
                )
            }
            // These two calls run on every initialization attempt, including one where WebView
            // creation failed.
            cmpTrackersDispatcher.sendCachedConsents()
            dialogInteractor.observeDisplayState()
        } else {
            logger.warning()?.log(null) {
                "Ignoring initialization. Feature enabled $isEnabled, initialized: $isInitialized"
            }
        }

        // Also returns true when a WebView already existed: a second call after a successful one
        // logs "Ignoring" and still returns true. Returns false when the flag is off or creation
        // failed.
        return webView != null
    }

    /**
     * Consent is asked for only while the CMP feature is on.
     */
    fun isConsentRequired(): Boolean = featureFlags.isEnabled(FeatureFlag.ENABLE_CMP)

    /**
     * The consent flags the CMP WebView reports, starting with the current ones.
     */
    fun consentEvents(): Flow<CmpConsents> = state

    fun getWebView(): WebView? = webView

    fun destroyWebView() {
        // Detaches the bridge and destroys the WebView before dropping the reference; afterwards
        // initializeWebView can build a fresh WebView.
        webView?.let {
            CmpWebViewConfigurator.detachBridge(it)
            it.destroy()
        }
        webView = null
    }
}
