/*
 * Builds a new WebView from the stored context on every access.
 */
package app.cmp

import android.content.Context
import android.webkit.WebView

class WebViewFactory(private val context: Context) {
    val createWebView: WebView
        get() = WebView(context)

    fun createWebView(): WebView = createWebView
}
