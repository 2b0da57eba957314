package app.cmp

import android.annotation.SuppressLint
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

object CmpWebViewConfigurator {
    private val logger by cmpLogger()

    /**
     * Configures a WebView to interface with the CMP JS
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun WebView.configure(
        cmpCallbacks: CmpBridge,
        // Step passed to window.cmp.showStep once the page has loaded
        step: String = "splash",
    ): WebView = apply {
        // onPageFinished fires for every loaded page, so showStep runs again after each reload or
        // navigation.
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                loadUrl("javascript:(window.cmp.showStep({ 'step': '$step' }))")
                super.onPageFinished(view, url)
            }
        }
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
        }
        // Bridge the JS and native contexts
        addJavascriptInterface(cmpCallbacks, "NativeWebView")
        // Forwards page console output to the CMP logger. Returning super keeps the default
        // handling.
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(msg: ConsoleMessage): Boolean {
                logger.w { "${msg.message()} -- From line ${msg.lineNumber()} of ${msg.sourceId()}" }
                return super.onConsoleMessage(msg)
            }
        }
    }

    /** The same as [configure] with the default step, called with the WebView: `attachBridge(webView, bridge)`. */
    fun attachBridge(webView: WebView, cmpCallbacks: CmpBridge): WebView = webView.configure(cmpCallbacks)

    /** The same as [detachBridge] on the WebView, for `CmpWebViewConfigurator::detachBridge`. */
    @JvmName("detachBridgeFrom")
    fun detachBridge(webView: WebView) = webView.detachBridge()

    /**
     * Removes the JS bridge added by [CmpWebViewConfigurator.configure]
     */
    fun WebView.detachBridge() {
        // The name must match the one used in configure, or the bridge stays attached.
        removeJavascriptInterface("NativeWebView")
    }
}
