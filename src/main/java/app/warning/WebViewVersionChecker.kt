/*
 * Checks whether the device's current WebView package is usable and remembers the answer. The
 * first isWebViewSupported call looks up the package, records its version name, and compares it
 * with a list of unsupported versions from app resources. A missing package or a listed version is
 * logged and sent to the non-fatal reporter. Once the result is cached, later calls return it
 * without another lookup.
 */
package app.warning

import android.content.Context
import androidx.webkit.WebViewCompat
import app.logging.debug
import app.logging.error
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReportSink
import de.renmezo.prirodor.R

class WebViewVersionChecker(
    private val context: Context,
    private val nonFatalReporter: NonFatalReportSink,
) {
    private val logger by untaggedDelegate()

    private var cachedSupported: Boolean? = null
    /**
     * Stays at this default when no WebView package is found.
     */
    private var webViewVersion = "no-webview-package"

    fun getWebViewVersion() = webViewVersion

    fun isWebViewSupported(): Boolean {
        cachedSupported?.let { return it }

        return synchronized(this) {
            val currentPackage = WebViewCompat.getCurrentWebViewPackage(context)

            val supported = if (currentPackage == null) {
                logger.error { "\uD83D\uDE31 Unable to find a webView package!" }
                nonFatalReporter.report(WebViewPackageNotFoundError())
                false
            } else {
                val versionName = currentPackage.versionName
                webViewVersion = versionName ?: ""

                logger.debug { ">>>>>> Current WebView Version: $versionName >>>>>>" }

                val unsupportedWebViewVersions = context.resources.getStringArray(R.array.unsupported_webview_versions)
                // A null version name is never in the list, so it counts as supported.
                val versionIsSupported = !unsupportedWebViewVersions.contains(versionName)

                if (!versionIsSupported) {
                    logger.error { "\uD83D\uDE31 This version of webView[$versionName] is not supported!" }
                    nonFatalReporter.report(UnsupportedWebViewVersionException(versionName ?: ""))
                }

                versionIsSupported
            }
            cachedSupported = supported
            supported
        }
    }
}
