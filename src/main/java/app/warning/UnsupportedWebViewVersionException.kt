/*
 * Important non-fatal report whose message includes the WebView version found to be unsupported.
 */
package app.warning

import app.nonfatal.NonFatalReport

class UnsupportedWebViewVersionException(
    private val webViewVersion: String
) : NonFatalReport.ImportantReport(
    "Unsupported WebView Version Error: $webViewVersion"
)
