/*
 * Renders an HTML fragment in an Android WebView, wrapped in a page whose head holds a style
 * string from resources. The factory creates the WebView once. The update block reloads it only
 * when the built source differs from what the view last loaded, which it records in the view's
 * tag. Every link the page follows is intercepted: DeepLinks gets the first chance, other http or
 * https links open in an external app, and the WebView itself never navigates away.
 */
package de.ixviren.mobile.ui.widget

import androidx.activity.compose.LocalActivity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.semanticTag
import de.ixviren.mobile.ui.R
import deeplink.DeepLinks

/** Creates a Layout implementation that uses Android's WebView for displaying raw HTML */
data class WebViewLayout(private val htmlText: String) : ComposableContent {

    @Composable
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun Content(modifier: Modifier) {
        val activity = LocalActivity.current
        val html = stringResource(R.string.web_view_html_style)
        val source = remember(htmlText) {
            "<html><head>$html</head><body>$htmlText</body></html>"
        }

        AndroidView(
            modifier = modifier.semanticTag(RootTag.ROOT),
            factory = { context: Context ->
                WebView(context).apply {
                    setBackgroundColor(Color.TRANSPARENT)
                    webViewClient = ExternalLinkClient(activity)
                    settings.javaScriptEnabled = true
                    // Keeps parent containers from taking over touch gestures inside the page
                    setOnTouchListener { view, _ ->
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        // Returning false leaves the event to the WebView's own handling, so
                        // scrolling and taps inside the page still work.
                        false
                    }
                }
            },
            update = { webView: WebView ->
                if (webView.tag != source) {
                    webView.tag = source
                    // The asset base URL lets the HTML refer to files under the app's assets by
                    // relative path.
                    webView.loadDataWithBaseURL(
                        /* baseUrl = */ "file:///android_asset/",
                        /* data = */ source,
                        /* mimeType = */ "text/html",
                        /* encoding = */ "utf-8",
                        /* historyUrl = */ null,
                    )
                }
            })
    }

    @SuppressLint("QueryPermissionsNeeded")
    private inner class ExternalLinkClient(private val activity: Activity?) : WebViewClient() {

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Every branch returns true, so the WebView never loads a link itself; a link that is
            // neither a deep link nor a network URL is dropped.
            if (DeepLinks.handleUrl(activity, url)) {
                return true
            }

            openExternalUrl(url)
            return true
        }

        /**
         * Same routing as the string overload above, for the request-based callback.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (DeepLinks.handleUrl(activity, request.url.toString())) {
                return true
            }

            openExternalUrl(request.url.toString())
            return true
        }

        private fun openExternalUrl(url: String) {
            if (activity == null) return

            // Only http and https links are handed to another app; with a null activity there is
            // nothing to start from.
            if (URLUtil.isNetworkUrl(url)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startIfResolvable(intent)
            }
        }

        private fun startIfResolvable(intent: Intent): Boolean {
            val activity = activity ?: return false
            // Checking resolveActivity first avoids ActivityNotFoundException when no installed
            // app handles the URL.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
                return true
            }

            return false
        }
    }
}
